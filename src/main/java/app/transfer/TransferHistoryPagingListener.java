/*
 * Two click actions on the transfer history screen that drive the paging in
 * TransferHistoryViewModel. Each branches on the fragment's typeTransfer to pick the sesama or
 * bank loader. Only the tags "app" and "sendmoney" do anything; any other value leaves the click
 * without effect.
 */
package app.transfer;

import android.view.View;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// kind 0 loads the next page, any other kind reloads from the first page
public final class TransferHistoryPagingListener implements View.OnClickListener {
    public final int kind;
    public final TransferHistoryFragment fragment;

    public TransferHistoryPagingListener(TransferHistoryFragment transferHistoryFragment, int kind) {
        this.kind = kind;
        this.fragment = transferHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransferHistoryFragment historyFragment = this.fragment;
                Number currentPage = historyFragment.getViewModel().page;
                // With no page loaded yet the click is ignored. Otherwise the page after the
                // current one is requested, so page 2 asks for 3.
                if (currentPage != null) {
                    int intValue = currentPage.intValue();
                    if (Intrinsics.areEqual(historyFragment.typeTransfer, "app")) {
                        historyFragment.getViewModel().loadSesamaPage(historyFragment.getAuthViewModel(), Integer.valueOf(intValue + 1));
                    } else if (Intrinsics.areEqual(historyFragment.typeTransfer, "sendmoney")) {
                        historyFragment.getViewModel().loadBankPage(historyFragment.getAuthViewModel(), Integer.valueOf(intValue + 1));
                    }
                }
                break;
            default:
                TransferHistoryFragment refreshFragment = this.fragment;
                // Resetting to 0 rather than null makes the following request for page 1 differ
                // from the stored page. loadSesamaPage or loadBankPage therefore does not skip it
                // as a repeat.
                refreshFragment.getViewModel().page = 0;
                if (Intrinsics.areEqual(refreshFragment.typeTransfer, "app")) {
                    // An empty list always replaces the current one in appendSesama, clearing the
                    // items before page 1 arrives.
                    refreshFragment.getViewModel().appendSesama(new ArrayList());
                    refreshFragment.getViewModel().loadSesamaPage(refreshFragment.getAuthViewModel(), 1);
                } else if (Intrinsics.areEqual(refreshFragment.typeTransfer, "sendmoney")) {
                    refreshFragment.getViewModel().appendBanks(new ArrayList());
                    refreshFragment.getViewModel().loadBankPage(refreshFragment.getAuthViewModel(), 1);
                }
                break;
        }
    }
}
