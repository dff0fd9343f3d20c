package app.mainmenu;

import app.adapters2.ListItem;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import id.lanmerio.whitelabel.model.ViewPagerTab;

/** Simple indexed item holder. */
public final class IndexedItem implements TabLayoutMediator.TabConfigurationStrategy {
    public final int index;
    public final ListItem item;

    /**
     * The item comes first in the parameter list, the index second.
     */
    public IndexedItem(ListItem item, int index) {
        this.index = index;
        this.item = item;
    }

    /**
     * Names each tab after its page's ViewPagerTab title (index 0 for the downline tabs, 1 for the
     * history tabs; both read the titles the same way).
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((ViewPagerTab) this.item.tabs.get(position)).getTitle());
    }
}
