/*
 * Serves a ViewPager2 with one page per tab, in list order. The page count is the list's size, and
 * each page shows the fragment its ViewPagerTab holds.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import id.lanmerio.whitelabel.model.ViewPagerTab;

import java.util.List;

/**
 * Pager adapter of a screen's tabs: one page per ViewPagerTab, showing that tab's fragment.
 */
public final class ListItem extends FragmentStateAdapter {
    public final List tabs;

    public ListItem(Fragment fragment, List tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the fragment instance the tab already holds instead of building a new one.
        return ((ViewPagerTab) this.tabs.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
