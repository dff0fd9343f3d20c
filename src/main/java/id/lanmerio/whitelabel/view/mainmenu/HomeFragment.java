package id.lanmerio.whitelabel.view.mainmenu;

import ui.HomeRefreshListener;
import ui.ViewStateFunction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.z0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.account2.AuthFragment;
import app.adapters2.BannerPagerAdapter;
import app.adapters2.MultiTypeAdapter;
import app.mainmenu.BannerAutoScrollTimer;
import app.mainmenu.CategoryCallback;
import app.mainmenu.HomeBannerHandler;
import app.mainmenu.HomePageCallbacks;
import app.mainmenu.HomeViewModelProvider;
import app.mainmenu.MainMenuActionHandler;
import app.payment.PaymentHelper;
import app.sheet.TransactionSheet;
import app.ui.bind.FunctionDelegateObserver;

import drawables.DrawableLoader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import dialog.DialogHolder;

import observers.BannerObserver;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpHomeDashboard;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.util.ArrayList;

import transformers.CompositeTransformer;
import transformers.MarginTransformer;

import v4.SheetSelectionCallback;

/**
 * Home screen: balance, banner carousel with auto-scroll, product grid, and deposit and transfer
 * shortcuts.
 */
public final class HomeFragment extends AuthFragment implements View.OnClickListener {
    public TextView balanceView;
    public BannerAutoScrollTimer bannerTimer;
    public BannerPagerAdapter bannerAdapter;
    public TransactionSheet bottomSheet;
    public int pageIndex;
    public DialogHolder verifyDialog;
    public SwipeRefreshLayout refreshLayout;
    public final HomePageCallbacks bannerPageListener;
    public final z0_2 viewModel;

    public HomeFragment() {
        KClass categoryCallbackClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        HomeViewModelProvider fragmentPagerAdapter3 = new HomeViewModelProvider(this, 0);
        HomeViewModelProvider fragmentPagerAdapter = new HomeViewModelProvider(this, 1);
        HomeViewModelProvider fragmentPagerAdapter2 = new HomeViewModelProvider(this, 2);
        this.viewModel = new z0_2(categoryCallbackClass, fragmentPagerAdapter3, fragmentPagerAdapter2, fragmentPagerAdapter);
        this.bannerPageListener = new HomePageCallbacks(0, this);
    }

    public final CategoryCallback getViewModel() {
        return (CategoryCallback) this.viewModel.getValue();
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        // The arguments are read but not used.
        BaseBundle bundle2 = this.Y;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        // The stored "assets" JSON is parsed here without a null check, so with no saved assets
        // the addon lookup below has no Application to read.
        String assets = R().getSharedPreferences("application", 0).getString("assets", "");
        Application application = new Gson().fromJson(assets, Application.class);
        String confirmTitle = p(R.string.dialog_confirm);
        String unavailableMessage = p(R.string.dialog_verify_na);
        Drawable infoIcon = DrawableLoader.getDrawable(S(), R.drawable.ic_res_info);
        String understandLabel = p(R.string.dialog_btn_understand);
        // With the premium member addon the user is asked to verify, otherwise only informed.
        if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            this.verifyDialog = PaymentHelper.createConfirmDialog(S(), p(R.string.dialog_confirm), p(R.string.dialog_verify_require), DrawableLoader.getDrawable(S(), R.drawable.ic_res_info), p(R.string.dialog_verify_accept), p(R.string.dialog_btn_later), new HomeBannerHandler(this, 1));
        } else {
            this.verifyDialog = PaymentHelper.createPositiveDialog(S(), confirmTitle, unavailableMessage, infoIcon, understandLabel, new HomeBannerHandler(this, 2));
        }
        // One selection sheet is created per fragment and reused for each transfer tap.
        this.bottomSheet = new TransactionSheet(S(), 0);
        this.bottomSheet.context = new SheetSelectionCallback(12, this);
        // Home data is requested at create time, before any view exists, and the views pick it up
        // later.
        getViewModel().loadHome(getAuthViewModel());
    }

    /**
     * Opens the purchase screen for one product, passing the session token and user JSON along
     * with the product serialized as "customer".
     */
    public final void openPurchase(HomeProductGroup desiredState, HomeProduct homeProduct, String voucherCode) {
        Intent intent = new Intent(l(), PurchaseActivity.class);
        intent.putExtra("page", desiredState.getPage());
        intent.putExtra("token", getAuthViewModel().token);
        intent.putExtra("userInfoString", getAuthViewModel().userInfoJson);
        intent.putExtra("category_name", homeProduct.getProduct_name());
        intent.putExtra("category_product_id", homeProduct.getProduct_id());
        // The category id is sent as a string even though the product id is numeric.
        intent.putExtra("category_id", String.valueOf(homeProduct.getId()));
        intent.putExtra("customer", new Gson().toJson(homeProduct));
        intent.putExtra("inject_voucher", voucherCode);
        getViewModel().launch(intent);
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_home, viewGroup, false);
        if (inflate != null) {
            this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.layout_refresh);
            this.balanceView = (TextView) inflate.findViewById(R.id.viewBalance);
            CpHomeDashboard cpHomeDashboard = (CpHomeDashboard) inflate.findViewById(R.id.cpHomeDashboardDeposit);
            if (cpHomeDashboard != null) {
                cpHomeDashboard.setOnClickListener(this);
            }
            CpHomeDashboard cpHomeDashboard2 = (CpHomeDashboard) inflate.findViewById(R.id.cpHomeDashboardTransfer);
            if (cpHomeDashboard2 != null) {
                cpHomeDashboard2.setOnClickListener(this);
            }
            // Preparation runs only when inflation returned a view.
            getAuthViewModel().prepare(S());
            return inflate;
        }
        return null;
    }

    @Override
    public final void E() {
        // This flag is set before the cleanup; the banner timer and adapter are only created in N,
        // so they must already exist when this runs.
        this.z0 = true;
        // Stops the banner auto-scroll and detaches the banner observer.
        CountDownTimer countDownTimer = this.bannerTimer;
        countDownTimer.cancel();
        BannerPagerAdapter bannerPagerAdapter = this.bannerAdapter;
        CategoryCallback categoryCallback = (CategoryCallback) bannerPagerAdapter.viewModel;
        BannerObserver bannerObserver = (BannerObserver) bannerPagerAdapter.observer;
        // The banner observer is removed so the view model's banner data stops reaching a
        // destroyed view.
        categoryCallback.banners.i(bannerObserver);
    }

    @Override
    public final void N(View view, Bundle bundle) {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(14, this));
        }
        this.bannerAdapter = new BannerPagerAdapter(getViewModel(), new HomeBannerHandler(this, 0));
        CompositeTransformer compositePageTransformer = new CompositeTransformer();
        MarginTransformer marginPageTransformer = new MarginTransformer();
        compositePageTransformer.transformers.add(marginPageTransformer);
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.vpSlideBanner);
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        // Keeping three neighbouring pages alive and turning off clipping lets the side banners
        // show at the edges of the current one.
        viewPager2.setOffscreenPageLimit(3);
        View childAt = viewPager2.getChildAt(0);
        if (childAt != null) {
            // The value 2 turns off the over-scroll glow on the pager's inner RecyclerView.
            childAt.setOverScrollMode(2);
        }
        viewPager2.a(this.bannerPageListener);
        viewPager2.setAdapter(this.bannerAdapter);
        ((RecyclerView) view.findViewById(R.id.home_product)).setAdapter(new MultiTypeAdapter(getViewModel(), new MainMenuActionHandler(1, this), (byte) 0));
        // Auto-scroll starts after the adapter is set, since the timer moves this pager.
        this.bannerTimer = new BannerAutoScrollTimer(this, viewPager2);
        this.bannerTimer.start();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.loading_saldo);
        if (shimmerFrameLayout != null) {
            // The shimmer starts hidden, and the loading observer toggles it afterwards.
            shimmerFrameLayout.setVisibility(8);
            d0_2 isLoading = getAuthViewModel().loading;
            ViewStateFunction viewState = new ViewStateFunction(6, shimmerFrameLayout, this);
            isLoading.f(new FunctionDelegateObserver(viewState, 3));
        }
        // The balance refresh is requested without forcing.
        getAuthViewModel().refresh(false);
    }

    @Override
    public final void onClick(View v) {
        boolean z = false;
        // The user JSON is parsed on every click, so it shows the latest stored account state.
        Account userInfo = new Gson().fromJson(getAuthViewModel().userInfoJson, Account.class);
        if (Intrinsics.areEqual(v, B0 == null ? null : (CpHomeDashboard) B0.findViewById(R.id.cpHomeDashboardDeposit))) {
            Intent intent = new Intent(l(), DepositActivity.class);
            intent.putExtra("page", R.id.action_blankFragment_to_depositListFragment);
            intent.putExtra("token", getAuthViewModel().token);
            getViewModel().launch(intent);
            return;
        }
        CpHomeDashboard it = B0 == null ? null : (CpHomeDashboard) B0.findViewById(R.id.cpHomeDashboardTransfer);
        if (Intrinsics.areEqual(v, it)) {
            ArrayList<Transfer> transfers = (ArrayList<Transfer>) getViewModel().transfers.d();
            // The sheet path is taken only when there are exactly two transfer options and the
            // second is active; otherwise the code falls through to the verified-account check.
            if (transfers != null && transfers.size() == 2) {
                ArrayList<Transfer> transfers2 = (ArrayList<Transfer>) getViewModel().transfers.d();
                if (transfers2 != null) {
                    Transfer transfer = transfers2.get(1);
                    if (transfer != null && transfer.getActive()) {
                        z = true;
                    }
                    // An active second transfer option opens the selection sheet instead.
                    if (z) {
                        TransactionSheet transactionSheet = this.bottomSheet;
                        Boolean bool = transactionSheet == null ? null : Boolean.valueOf(transactionSheet.t());
                        // The sheet is shown only when it is not already added, so double taps do
                        // not show it twice.
                        if (bool != null && bool.booleanValue() == false) {
                            TransactionSheet transactionSheet2 = this.bottomSheet;
                            if (transactionSheet2 != null) {
                                transactionSheet2.showMethods(getViewModel());
                            }
                            TransactionSheet transactionSheet3 = this.bottomSheet;
                            if (transactionSheet3 != null) {
                                transactionSheet3.c0(k(), "sheet_deposit");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            }
            String account_verified_status = userInfo.getAccount_verified_status();
            if (account_verified_status == null) {
                account_verified_status = "";
            }
            // Direct transfer needs the account status "APPROVED"; any other status, including a
            // missing one, shows the verify dialog.
            if (account_verified_status.equals("APPROVED")) {
                ArrayList<Transfer> transfers3 = (ArrayList<Transfer>) getViewModel().transfers.d();
                Transfer transfer2 = null;
                if (transfers3 != null) {
                    transfer2 = transfers3.get(0);
                }
                Intent intent2 = new Intent(l(), TransferActivity.class);
                // The first transfer option sets the start page; with no options, the extra is
                // null.
                intent2.putExtra("page", transfer2 == null ? null : Integer.valueOf(transfer2.getNevigation()));
                intent2.putExtra("token", getAuthViewModel().token);
                intent2.putExtra("userInfoString", getAuthViewModel().userInfoJson);
                // This is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a context
                // that is not an Activity.
                intent2.addFlags(268435456);
                Context context = l();
                if (context != null) {
                    context.startActivity(intent2);
                    return;
                }
                return;
            }
            DialogHolder dialogHolder = this.verifyDialog;
            if (dialogHolder != null) {
                dialogHolder.show();
            }
        }
    }
}
