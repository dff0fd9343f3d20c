/*
 * Opens the report fragment's category bottom sheet when the bound view is clicked; kind 0 and
 * every other kind do exactly the same thing.
 */
package app.ui.bind;

import android.view.View;

import id.lanmerio.whitelabel.view.helper.ReportFragment;

public final class CategoryPopupClickListener implements View.OnClickListener {
    public final ReportFragment fragment;
    public final int kind;

    public CategoryPopupClickListener(ReportFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                // The isAdded guard keeps a quick second tap from showing the same sheet fragment
                // again while it is still attached under the "popup_kategori" tag.
                if (!reportFragment.getSheet().isAdded()) {
                    reportFragment.getSheet().show(reportFragment.requireActivity().getSupportFragmentManager(), "popup_kategori");
                }
                break;
            default:
                ReportFragment reportFragment2 = this.fragment;
                if (!reportFragment2.getSheet().isAdded()) {
                    reportFragment2.getSheet().show(reportFragment2.requireActivity().getSupportFragmentManager(), "popup_kategori");
                }
                break;
        }
    }
}
