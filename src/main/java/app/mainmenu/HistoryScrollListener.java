/*
 * ViewPager2 page callbacks for HistoryFragment, where the tag picks the event handled. Tag 0
 * stores the selected tab in the view model and hides the soft keyboard. Tag 1 toggles
 * pull-to-refresh by scroll state, and other tags do nothing.
 */
package app.mainmenu;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;

/**
 * Saves the selected page to the ViewModel and dismisses the keyboard when a page
 * is selected; enables pull-to-refresh only while paging is idle.
 */
public final class HistoryScrollListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int $tag;
    public final HistoryFragment fragment;

    public HistoryScrollListener(HistoryFragment fragment, int tag) {
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch ($tag) {
            case 1: {
                // State 0 is idle, so refresh stays disabled while a page is being dragged or is
                // settling.
                boolean canRefresh = state == 0;
                SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(canRefresh);
                }
                return;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch ($tag) {
            case 0:
                HistoryFragment historyFragment = fragment;
                historyFragment.getViewModel().selectedTab = position;
                // "input_method" is the input method service name. The instanceof check turns a
                // missing or unexpected service into null, and then no hide is attempted.
                Object systemService = historyFragment.requireActivity().getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    View view = historyFragment.getView();
                    // If the fragment has no view yet, a null window token is passed.
                    inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
                }
                return;
        }
    }
}
