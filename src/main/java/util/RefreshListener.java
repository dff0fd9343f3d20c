/*
 * Takes the screen and the swipe layout from the two untyped constructor arguments by kind and
 * casts them in onRefresh, so a mismatched pairing fails there with ClassCastException. Every
 * branch turns the spinner off first, before any reload is asked for, so the spinner does not wait
 * for the data. The reloads go through the screens' view models: lists are emptied and fetched
 * again from page one, or the profile is requested again.
 */
package util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.ActionClickListener2;
import ads.DownlineViewModel;

import app.contacts.TransactionHistoryViewModel;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;

import java.util.ArrayList;

/**
 * Pull-to-refresh of the main-menu screens, by kind: 5 account (fragment, layout), 6 downline and
 * 7 history (child fragment manager, fragment), 8 information (layout, fragment). The spinner is stopped and the screen's data is requested again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in onRefresh; any value other than 5 to 8 only stops the spinner.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public RefreshListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 5: {
                // For kind 5 the fragment comes first and the layout second; kind 8 has them the
                // other way round.
                AccountFragment fragment = (AccountFragment) this.first;
                ((SwipeRefreshLayout) this.second).setRefreshing(false);
                fragment.buildAccountMenu();
                // The profile is asked for again; the account observer rebuilds the menu from it.
                fragment.getAuthViewModel().refresh(true);
                return;
            }
            case 6: {
                DownlineFragment fragment = (DownlineFragment) this.second;
                // The fragment's own layout field is used here, not the arguments, and it may be
                // null, in which case stopping the spinner is skipped.
                SwipeRefreshLayout layout = fragment.refreshLayout;
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                // The three lists start again from their first page: each is emptied (an empty
                // list replaces the held one) and asked for again (a null page always fetches page 1).
                DownlineViewModel viewModel = fragment.getDownlineViewModel();
                viewModel.appendItemsFirst(new ArrayList());
                viewModel.appendItemsSecond(new ArrayList());
                viewModel.appendItemsThird(new ArrayList());
                viewModel.setSelectedId(fragment.getAuthViewModel(), null);
                viewModel.setSelectedTabId(fragment.getAuthViewModel(), null);
                viewModel.setSelectedSortId(fragment.getAuthViewModel(), null);
                return;
            }
            case 7: {
                HistoryFragment fragment = (HistoryFragment) this.second;
                SwipeRefreshLayout layout = fragment.refreshLayout;
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                // The shown tab's list starts again from its first page, as the toolbar's refresh
                // button loads it (ActionClickListener2 kind 11). It is emptied here at once (set,
                // not posted), so the reload adds its page to an empty list.
                TransactionHistoryViewModel viewModel = fragment.getHistoryViewModel();
                // Tab 0 empties prabayarItems, 1 empties pascabayarItems and any other value
                // empties depositItems; for example, tab 2 clears depositItems.
                int tab = fragment.getViewModel().selectedTab;
                (tab == 0 ? viewModel.prabayarItems : tab == 1 ? viewModel.pascabayarItems : viewModel.depositItems).setValue(new ArrayList());
                // layout may be null here and is only passed as the clicked view; first, the child
                // fragment manager, is passed along unchanged.
                new ActionClickListener2(11, this.first, fragment).onClick(layout);
                return;
            }
            case 8: {
                InformationFragment fragment = (InformationFragment) this.second;
                ((SwipeRefreshLayout) this.first).setRefreshing(false);
                // The list starts again from its first page: emptied, then asked for again (a null
                // page always fetches page 1), so an announcement withdrawn at the server goes.
                fragment.getViewModel().categories.setValue(new ArrayList());
                fragment.getViewModel().loadPage(fragment.getAuthViewModel(), null);
                return;
            }
            default:
                // first is checked before second, so if both were layouts only first would be
                // stopped; when neither is one, nothing happens.
                if (this.first instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout) this.first).setRefreshing(false);
                } else if (this.second instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout) this.second).setRefreshing(false);
                }
        }
    }
}
