/*
 * Shows transaction history as three tabs, Prabayar, Pascabayar and Top Up, each a
 * HistoryListFragment that receives its category through its arguments. onCreate stores the tab
 * list in the CategoryCallback view model. onViewCreated wires that list into a ViewPager2 with a
 * TabLayout, restores the tab saved in selectedTab, and adds pull-to-refresh and a toolbar menu
 * action, both of which get the child fragment manager. A second, lazily created
 * TransactionHistoryViewModel is exposed through getHistoryViewModel.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import ads.ActionClickListener2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.account2.AuthFragment;
import app.adapters2.ListItem;
import app.contacts.TransactionHistoryViewModel;
import app.mainmenu.CategoryCallback;
import app.mainmenu.HistoryScrollListener;
import app.mainmenu.HistoryViewModelProvider;
import app.mainmenu.IndexedItem;
import com.google.android.material.tabs.TabLayoutMediator;
import util.RefreshListener;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.contacts.HistoryListFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ViewPagerTab;


import kotlin.collections.CollectionsKt;

public final class HistoryFragment extends AuthFragment {
    public final ViewModelLazy historyViewModel;
    public SwipeRefreshLayout refreshLayout;
    public final HistoryScrollListener pagerCallback;
    public final HistoryScrollListener tabSelectedCallback;
    public final ViewModelLazy viewModel;

    public HistoryFragment() {
        KClass categoryCallbackClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        HistoryViewModelProvider fragmentPagerAdapter3 = new HistoryViewModelProvider(this, 0);
        HistoryViewModelProvider fragmentPagerAdapter = new HistoryViewModelProvider(this, 1);
        HistoryViewModelProvider fragmentPagerAdapter2 = new HistoryViewModelProvider(this, 2);
        // ViewModelLazy takes the class followed by the store, factory and extras producers, so
        // provider 2 is the factory and provider 1 the extras producer.
        this.viewModel = new ViewModelLazy(categoryCallbackClass, fragmentPagerAdapter3, fragmentPagerAdapter2, fragmentPagerAdapter);
        KClass transactionHistoryViewModelClass = Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class);
        HistoryViewModelProvider fragmentPagerAdapter4 = new HistoryViewModelProvider(this, 3);
        HistoryViewModelProvider fragmentPagerAdapter5 = new HistoryViewModelProvider(this, 4);
        HistoryViewModelProvider fragmentPagerAdapter6 = new HistoryViewModelProvider(this, 5);
        // Same producer order: provider 3 supplies the store, provider 5 the factory and provider
        // 4 the extras.
        this.historyViewModel = new ViewModelLazy(transactionHistoryViewModelClass, fragmentPagerAdapter4, fragmentPagerAdapter6, fragmentPagerAdapter5);
        // Both listeners are built once per fragment instance and reused for every new view. They
        // differ only in the integer passed, 1 here and 0 below.
        this.pagerCallback = new HistoryScrollListener(this, 1);
        this.tabSelectedCallback = new HistoryScrollListener(this, 0);
    }

    // A history list for one category, passed as the "param1" argument.
    public static HistoryListFragment historyList(String category) {
        // Each call creates a new fragment and bundle, so every tab gets its own instance. The
        // category is stored under "param1", the same key the onCreate methods read.
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final CategoryCallback getViewModel() {
        return (CategoryCallback) this.viewModel.getValue();
    }

    public final TransactionHistoryViewModel getHistoryViewModel() {
        return (TransactionHistoryViewModel) this.historyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are read but not used.
        BaseBundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        // Each tab's title equals the category string passed to its list. The list is rebuilt on
        // every onCreate and replaces any earlier one in the view model.
        getViewModel().historyTabs = CollectionsKt.listOf(new ViewPagerTab[]{new ViewPagerTab("Prabayar", historyList("Prabayar")),
                new ViewPagerTab("Pascabayar", historyList("Pascabayar")), new ViewPagerTab("Top Up", historyList("Top Up"))});
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_main_history, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Reads historyTabs, which onCreate has already filled.
        ListItem multiTypeAdapter = new ListItem(this, getViewModel().historyTabs);
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.vp_history);
        viewPager2.setAdapter(multiTypeAdapter);
        // pagerCallback is registered before the saved tab is restored, so it sees the
        // setCurrentItem jump below; tabSelectedCallback is registered after it and does not.
        viewPager2.registerOnPageChangeCallback(this.pagerCallback);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // attach() throws unless the pager already has its adapter. This IndexedItem gets 1 where
        // the downline screen's gets 0.
        new TabLayoutMediator(tabLayout, viewPager2, new IndexedItem(multiTypeAdapter, 1)).attach();
        // getTabAt returns null for an index outside 0 to 2; setCurrentItem clamps the index to
        // the page range and, with false, skips the animation.
        TabLayout.Tab tab = tabLayout.getTabAt(getViewModel().selectedTab);
        if (tab != null) {
            tab.select();
        }
        viewPager2.setCurrentItem(getViewModel().selectedTab, false);
        viewPager2.registerOnPageChangeCallback(this.tabSelectedCallback);
        FragmentManager fragmentManager = getChildFragmentManager();
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        // findViewById returns null if the layout lacks the id, in which case no refresh listener
        // is set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(7, fragmentManager, this));
        }
        // The toolbar menu button receives the same child fragment manager as the refresh
        // listener.
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.cp_toolbar);
        View findViewById = cpToolbar.findViewById(R.id.toolbarMore);
        ((ImageButton) findViewById).setOnClickListener(new ActionClickListener2(11, fragmentManager, this));
    }
}
