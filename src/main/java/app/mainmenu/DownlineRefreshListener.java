/*
 * ViewPager2 page callbacks for DownlineFragment, where the tag picks the one event handled. Tag 0
 * records the selected page in the view model, tag 1 toggles pull-to-refresh by scroll state, and
 * any other tag ignores both.
 */
package app.mainmenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;

/**
 * Page change callbacks for DownlineFragment: remembers the selected page and
 * enables pull-to-refresh only while paging is idle.
 */
public final class DownlineRefreshListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int $tag;
    public final DownlineFragment fragment;

    public DownlineRefreshListener(DownlineFragment fragment, int tag) {
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch ($tag) {
            case 1: {
                // State 0 is ViewPager2's idle state. Refresh is allowed only when no drag or
                // settle is in progress, so a horizontal swipe cannot start a refresh.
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
                // The view model keeps the tab index.
                fragment.getViewModel().downlineTabIndex = position;
                return;
        }
    }
}
