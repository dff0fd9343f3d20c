/*
 * Shows the downline screen as three swipeable tabs (Referral, Bonus, Penarikan) backed by a view
 * model of type CategoryCallback, which holds both the tab list and the selected tab index.
 * onCreate puts the tab fragments into that view model. onViewCreated then binds them to a
 * ViewPager2 and a TabLayout, restores the saved index, and wires up the toolbar menu and
 * pull-to-refresh. The two view models are created lazily on the first getter call, so neither
 * exists until onCreate or later code touches it.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import ads.ActionClickListener2;
import ads.DownlineCustomerFragment;
import ads.DownlineKomisiFragment;
import ads.DownlineViewModel;
import ads.DownlineWithdrawFragment2;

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
import app.mainmenu.CategoryCallback;
import app.mainmenu.DownlineRefreshListener;
import app.mainmenu.DownlineViewModelProvider;
import app.mainmenu.IndexedItem;
import com.google.android.material.tabs.TabLayoutMediator;
import util.RefreshListener;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.model.ViewPagerTab;

import kotlin.collections.CollectionsKt;

public final class DownlineFragment extends AuthFragment {
    public final ViewModelLazy downlineViewModel;
    public SwipeRefreshLayout refreshLayout;
    public final DownlineRefreshListener pageChangeCallback;
    public final DownlineRefreshListener tabChangeCallback;
    public final ViewModelLazy viewModel;

    public DownlineFragment() {
        KClass categoryCallbackClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        DownlineViewModelProvider fragmentPagerAdapter3 = new DownlineViewModelProvider(this, 0);
        DownlineViewModelProvider fragmentPagerAdapter = new DownlineViewModelProvider(this, 1);
        DownlineViewModelProvider fragmentPagerAdapter2 = new DownlineViewModelProvider(this, 2);
        // ViewModelLazy takes the class followed by the store, factory and extras producers.
        // Provider 2 is therefore the factory and provider 1 the extras producer; reordering the
        // arguments changes which provider plays which role.
        this.viewModel = new ViewModelLazy(categoryCallbackClass, fragmentPagerAdapter3, fragmentPagerAdapter2, fragmentPagerAdapter);
        KClass downlineViewModelClass = Reflection.getOrCreateKotlinClass(DownlineViewModel.class);
        DownlineViewModelProvider fragmentPagerAdapter4 = new DownlineViewModelProvider(this, 3);
        DownlineViewModelProvider fragmentPagerAdapter5 = new DownlineViewModelProvider(this, 4);
        DownlineViewModelProvider fragmentPagerAdapter6 = new DownlineViewModelProvider(this, 5);
        // Same producer order as above: provider 3 supplies the store, provider 5 the factory and
        // provider 4 the extras.
        this.downlineViewModel = new ViewModelLazy(downlineViewModelClass, fragmentPagerAdapter4, fragmentPagerAdapter6, fragmentPagerAdapter5);
        // Both callbacks are built once per fragment instance and reused, so every new view
        // registers these same objects on its new pager.
        this.tabChangeCallback = new DownlineRefreshListener(this, 0);
        this.pageChangeCallback = new DownlineRefreshListener(this, 1);
    }

    public final CategoryCallback getViewModel() {
        return (CategoryCallback) this.viewModel.getValue();
    }

    public final DownlineViewModel getDownlineViewModel() {
        return (DownlineViewModel) this.downlineViewModel.getValue();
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
        // The list is replaced on every onCreate, so each fragment instance puts fresh tab
        // fragments into the view model. The order here fixes tab positions 0 to 2.
        getViewModel().downlineTabs = CollectionsKt.listOf(new ViewPagerTab[]{new ViewPagerTab("Referral", new DownlineCustomerFragment()), new ViewPagerTab("Bonus", new DownlineKomisiFragment()), new ViewPagerTab("Penarikan", new DownlineWithdrawFragment2())});
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_main_downline, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String premium;
        ApplicationClient applicationClient = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo;
        // A missing client, user info or premium value leaves premium as an empty string, which
        // hides the menu button below.
        if (applicationClient == null || (userInfo = applicationClient.getUserInfo()) == null || (premium = userInfo.getPremium()) == null) {
            premium = "";
        }
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        // The click listener is given both the toolbar and this fragment.
        View findViewById = cpToolbar.findViewById(R.id.toolbarMore);
        ((ImageButton) findViewById).setOnClickListener(new ActionClickListener2(10, cpToolbar, this));
        // The comparison is exact and case-sensitive; 8 is View.GONE, so the button takes no space
        // when hidden.
        View findViewById2 = cpToolbar.findViewById(R.id.toolbarMore);
        // The toolbar menu is only shown to premium members.
        ((ImageButton) findViewById2).setVisibility(premium.equals("Premium") ? 0 : 8);
        // The adapter reads the tab list that onCreate stored in the view model, so onCreate must
        // have run before this.
        ListItem multiTypeAdapter = new ListItem(this, getViewModel().downlineTabs);
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.vp_downline);
        viewPager2.setAdapter(multiTypeAdapter);
        // pageChangeCallback is registered before the saved tab is restored, so it sees the jump
        // made by setCurrentItem below; tabChangeCallback is registered after that jump and does
        // not.
        viewPager2.registerOnPageChangeCallback(this.pageChangeCallback);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // attach() throws unless the pager already has an adapter, so it must come after
        // setAdapter. The IndexedItem is the strategy the mediator calls to configure each tab.
        new TabLayoutMediator(tabLayout, viewPager2, new IndexedItem(multiTypeAdapter, 0)).attach();
        // The saved index is applied to both the tab strip and the pager. getTabAt returns null
        // for an index outside 0 to 2, while setCurrentItem clamps the index to the page range;
        // false jumps without scroll animation.
        TabLayout.Tab tab = tabLayout.getTabAt(getViewModel().downlineTabIndex);
        if (tab != null) {
            tab.select();
        }
        viewPager2.setCurrentItem(getViewModel().downlineTabIndex, false);
        viewPager2.registerOnPageChangeCallback(this.tabChangeCallback);
        // The child fragment manager is handed to the refresh listener together with this
        // fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        // findViewById returns null if the layout has no such id, in which case no refresh
        // listener is set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(6, fragmentManager, this));
        }
    }
}
