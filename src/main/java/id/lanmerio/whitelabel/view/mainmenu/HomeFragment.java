/*
 * Builds the home screen: a balance view, an auto-scrolling banner carousel, a product list, and
 * deposit and transfer tiles whose clicks this fragment handles in onClick. onCreate reads the
 * stored application config to choose the verification dialog, creates the transfer bottom sheet
 * and asks the CategoryCallback view model to refresh. onCreateView binds the views and prepares
 * the auth view model; onViewCreated sets up the banner pager, its timer and the loading shimmer.
 * onDestroyView cancels that timer and removes the banner observer, so it relies on onViewCreated
 * having created both. Purchases and deposits go through the view model's postIntent, while an
 * approved transfer starts its activity directly.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import ads.ActionDispatcher;
import ads.CallbackDispatcher;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.account2.AuthFragment;
import app.animation.AnimationDispatcher;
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


import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;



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


import v4.SheetItemAction;

public final class HomeFragment extends AuthFragment implements View.OnClickListener {
    public TextView balanceView;
    /**
     * Created and started in onViewCreated and cancelled in onDestroyView, so each view gets its
     * own timer.
     */
    public BannerAutoScrollTimer bannerTimer;
    /**
     * Holds the banner observer that onDestroyView removes from the view model's banners.
     */
    public BannerPagerAdapter bannerAdapter;
    /**
     * Created once in onCreate and reused on every transfer click, which is why onClick checks
     * isAdded before showing it.
     */
    public TransactionSheet bottomSheet;
    public int pageIndex;
    /**
     * Built in onCreate; the premium member addon flag decides whether it is a confirm dialog or a
     * plain notice.
     */
    public AlertDialog verifyDialog;
    public SwipeRefreshLayout refreshLayout;
    public final HomePageCallbacks bannerPageListener;
    public final ViewModelLazy viewModel;

    public HomeFragment() {
        KClass categoryCallbackClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        HomeViewModelProvider fragmentPagerAdapter3 = new HomeViewModelProvider(this, 0);
        HomeViewModelProvider fragmentPagerAdapter = new HomeViewModelProvider(this, 1);
        HomeViewModelProvider fragmentPagerAdapter2 = new HomeViewModelProvider(this, 2);
        // ViewModelLazy takes the class followed by the store, factory and extras producers, so
        // provider 2 is the factory and provider 1 the extras producer.
        this.viewModel = new ViewModelLazy(categoryCallbackClass, fragmentPagerAdapter3, fragmentPagerAdapter2, fragmentPagerAdapter);
        // Created once and registered on each new banner pager in onViewCreated.
        this.bannerPageListener = new HomePageCallbacks(0, this);
    }

    public final CategoryCallback getViewModel() {
        return (CategoryCallback) this.viewModel.getValue();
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
        // Mode 0 is Context.MODE_PRIVATE. The config is stored as JSON under "assets" and parsed
        // with Gson into Application.
        String assets = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Application application = new Gson().fromJson(assets, Application.class);
        // These four values feed only the non-premium dialog; the premium branch fetches its own
        // strings.
        String confirmTitle = getString(R.string.dialog_confirm);
        String unavailableMessage = getString(R.string.dialog_verify_na);
        Drawable infoIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_res_info);
        String understandLabel = getString(R.string.dialog_btn_understand);
        // With the premium member addon the user is asked to verify, otherwise only informed.
        if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            this.verifyDialog = PaymentHelper.createConfirmDialog(requireContext(), getString(R.string.dialog_confirm), getString(R.string.dialog_verify_require), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_res_info), getString(R.string.dialog_verify_accept), getString(R.string.dialog_btn_later), new HomeBannerHandler(this, 1));
        } else {
            this.verifyDialog = PaymentHelper.createPositiveDialog(requireContext(), confirmTitle, unavailableMessage, infoIcon, understandLabel, new HomeBannerHandler(this, 2));
        }
        // The pick listener is attached here, before the sheet can first be shown from onClick.
        this.bottomSheet = new TransactionSheet(requireContext(), 0);
        this.bottomSheet.transferPickListener = new AnimationDispatcher(12, this);
        // Loading starts once per fragment instance rather than on each new view.
        getViewModel().refresh(getAuthViewModel());
    }

    /**
     * Builds a PurchaseActivity intent from the product group's page and the auth view model's
     * token and account JSON. It adds the product's name, product id and numeric id (the last as a
     * string), the whole product serialized to JSON under "customer", and the voucher code
     * unchanged under "inject_voucher".
     */
    public final void openPurchase(HomeProductGroup desiredState, HomeProduct homeProduct, String voucherCode) {
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.putExtra("page", desiredState.getPage());
        intent.putExtra("token", getAuthViewModel().token);
        intent.putExtra("userInfoString", getAuthViewModel().accountJson);
        intent.putExtra("category_name", homeProduct.getProduct_name());
        intent.putExtra("category_product_id", homeProduct.getProduct_id());
        intent.putExtra("category_id", String.valueOf(homeProduct.getId()));
        intent.putExtra("customer", new Gson().toJson(homeProduct));
        intent.putExtra("inject_voucher", voucherCode);
        // The intent is handed to the view model instead of being started here, as with deposits
        // in onClick.
        getViewModel().postIntent(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_main_home, viewGroup, false);
        if (inflate != null) {
            // Kept in fields because onViewCreated and later code use these views after this
            // method returns.
            this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.layout_refresh);
            this.balanceView = (TextView) inflate.findViewById(R.id.viewBalance);
            // Both tiles share this fragment as their listener; onClick tells them apart by
            // comparing the clicked view with a fresh lookup of each id.
            CpHomeDashboard cpHomeDashboard = (CpHomeDashboard) inflate.findViewById(R.id.cpHomeDashboardDeposit);
            if (cpHomeDashboard != null) {
                cpHomeDashboard.setOnClickListener(this);
            }
            CpHomeDashboard cpHomeDashboard2 = (CpHomeDashboard) inflate.findViewById(R.id.cpHomeDashboardTransfer);
            if (cpHomeDashboard2 != null) {
                cpHomeDashboard2.setOnClickListener(this);
            }
            // Runs every time a view is created, not once per fragment.
            getAuthViewModel().prepare(requireContext());
            return inflate;
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the banner auto-scroll and detaches the banner observer.
        CountDownTimer countDownTimer = this.bannerTimer;
        // bannerTimer and bannerAdapter are assigned only in onViewCreated.
        countDownTimer.cancel();
        BannerPagerAdapter bannerPagerAdapter = this.bannerAdapter;
        // The adapter keeps both the view model and its observer, so removal uses exactly the
        // observer it registered.
        CategoryCallback categoryCallback = (CategoryCallback) bannerPagerAdapter.viewModel;
        Observer bannerObserver = (Observer) bannerPagerAdapter.observer;
        categoryCallback.banners.removeObserver(bannerObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(14, this));
        }
        // The banner handler built with 0 goes to the adapter; the same class built with 1 and 2
        // serves the dialog buttons in onCreate.
        this.bannerAdapter = new BannerPagerAdapter(getViewModel(), new HomeBannerHandler(this, 0));
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Leaves a 40-pixel gap between banner pages. It is wrapped in a composite transformer so
        // that more transformers can be added.
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(40);
        compositePageTransformer.addTransformer(marginPageTransformer);
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.vpSlideBanner);
        viewPager2.setPageTransformer(compositePageTransformer);
        // With clipping off and an offscreen limit of 3, neighbouring banners are laid out and can
        // show at the pager's edges.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its inner RecyclerView. Mode 2 is View.OVER_SCROLL_NEVER,
        // which removes the edge glow.
        View childAt = viewPager2.getChildAt(0);
        if (childAt != null) {
            childAt.setOverScrollMode(2);
        }
        // The listener is registered before the adapter is set.
        viewPager2.registerOnPageChangeCallback(this.bannerPageListener);
        viewPager2.setAdapter(this.bannerAdapter);
        ((RecyclerView) view.findViewById(R.id.home_product)).setAdapter(new MultiTypeAdapter(getViewModel(), new MainMenuActionHandler(1, this), (byte) 0));
        // The timer receives the pager so it can advance pages. It starts at once and runs until
        // onDestroyView cancels it.
        this.bannerTimer = new BannerAutoScrollTimer(this, viewPager2);
        this.bannerTimer.start();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.loading_saldo);
        if (shimmerFrameLayout != null) {
            // 8 is View.GONE. The shimmer stays hidden until the loading LiveData's observer
            // changes it.
            shimmerFrameLayout.setVisibility(8);
            LiveData isLoading = getAuthViewModel().loading;
            ActionDispatcher viewState = new ActionDispatcher(6, shimmerFrameLayout, this);
            isLoading.observeForever(new FunctionDelegateObserver(viewState, 3));
        }
        // Asks the auth view model to refresh, passing false, each time the view is created.
        getAuthViewModel().refresh(false);
    }

    @Override
    public final void onClick(View v) {
        boolean z = false;
        // The account JSON is parsed on every click, before the code knows which tile was tapped.
        Account userInfo = new Gson().fromJson(getAuthViewModel().accountJson, Account.class);
        if (Intrinsics.areEqual(v, getView() == null ? null : (CpHomeDashboard) getView().findViewById(R.id.cpHomeDashboardDeposit))) {
            Intent intent = new Intent(getContext(), DepositActivity.class);
            // The "page" extra carries a navigation action id for DepositActivity.
            intent.putExtra("page", R.id.action_blankFragment_to_depositListFragment);
            intent.putExtra("token", getAuthViewModel().token);
            getViewModel().postIntent(intent);
            return;
        }
        CpHomeDashboard it = getView() == null ? null : (CpHomeDashboard) getView().findViewById(R.id.cpHomeDashboardTransfer);
        if (Intrinsics.areEqual(v, it)) {
            // The selection sheet is considered only when there are exactly two transfer options
            // and the second is active. For example, [A, B] with B active opens the sheet.
            ArrayList<Transfer> transfers = (ArrayList<Transfer>) getViewModel().transfers.getValue();
            if (transfers != null && transfers.size() == 2) {
                ArrayList<Transfer> transfers2 = (ArrayList<Transfer>) getViewModel().transfers.getValue();
                if (transfers2 != null) {
                    Transfer transfer = transfers2.get(1);
                    // A null or inactive second option leaves z false, so the code falls through
                    // to the verification check below.
                    if (transfer != null && transfer.getActive()) {
                        z = true;
                    }
                    // An active second transfer option opens the selection sheet instead.
                    if (z) {
                        TransactionSheet transactionSheet = this.bottomSheet;
                        // bool is null when there is no sheet and true when the sheet is already
                        // added; only false shows it, so repeated taps do not add it twice. In
                        // every case this branch ends the click.
                        Boolean bool = transactionSheet == null ? null : Boolean.valueOf(transactionSheet.isAdded());
                        if (bool != null && bool.booleanValue() == false) {
                            TransactionSheet transactionSheet2 = this.bottomSheet;
                            if (transactionSheet2 != null) {
                                transactionSheet2.showMethods(getViewModel());
                            }
                            TransactionSheet transactionSheet3 = this.bottomSheet;
                            if (transactionSheet3 != null) {
                                transactionSheet3.show(getChildFragmentManager(), "sheet_deposit");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            }
            // A null status is treated as an empty string, which counts as not approved.
            String account_verified_status = userInfo.getAccount_verified_status();
            if (account_verified_status == null) {
                account_verified_status = "";
            }
            // Reached with one option, with more than two, or with two where the second is
            // inactive. For example, [A] opens TransferActivity on A's navigation page; an empty
            // or null list puts a null "page".
            if (account_verified_status.equals("APPROVED")) {
                ArrayList<Transfer> transfers3 = (ArrayList<Transfer>) getViewModel().transfers.getValue();
                Transfer transfer2 = null;
                if (transfers3 != null && !transfers3.isEmpty()) {
                    transfer2 = transfers3.get(0);
                }
                Intent intent2 = new Intent(getContext(), TransferActivity.class);
                intent2.putExtra("page", transfer2 == null ? null : Integer.valueOf(transfer2.getNevigation()));
                intent2.putExtra("token", getAuthViewModel().token);
                intent2.putExtra("userInfoString", getAuthViewModel().accountJson);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                intent2.addFlags(268435456);
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent2);
                    return;
                }
                return;
            }
            // Unapproved users see the dialog built in onCreate instead of the transfer screen.
            AlertDialog dialogHolder = this.verifyDialog;
            if (dialogHolder != null) {
                dialogHolder.show();
            }
        }
    }
}
