/*
 * Opens the category sheet of AccountQuestionFragment; both variants run identical code, so two
 * views can share this behaviour.
 */
package app.ui.click;

import android.view.View;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

public final class QuestionCategoryClick implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int variant;
    public final AccountQuestionFragment fragment;

    public QuestionCategoryClick(AccountQuestionFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AccountQuestionFragment accountQuestionFragment = this.fragment;
                // isAdded stays true while the sheet is showing, so repeat taps do nothing;
                // showing an already added fragment would make FragmentManager throw
                // IllegalStateException.
                if (!accountQuestionFragment.getSheet().isAdded()) {
                    // Shown on the activity's support fragment manager under the tag
                    // "popup_kategori", so it belongs to the activity rather than to this
                    // fragment's child manager.
                    accountQuestionFragment.getSheet().show(accountQuestionFragment.requireActivity().getSupportFragmentManager(), "popup_kategori");
                    return;
                }
                return;
            default:
                AccountQuestionFragment accountQuestionFragment2 = this.fragment;
                if (!accountQuestionFragment2.getSheet().isAdded()) {
                    accountQuestionFragment2.getSheet().show(accountQuestionFragment2.requireActivity().getSupportFragmentManager(), "popup_kategori");
                    return;
                }
                return;
        }
    }
}
