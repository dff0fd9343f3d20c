/*
 * Shows the home screen in one of two ways. When the stored application settings mark a custom
 * template, it shows a server-built web page loaded with the user's bearer token; otherwise it
 * swaps in the native HomeFragment and hides the WebView. onCreate reads the saved application
 * JSON and token and gives the token and API base URL to the account view model. onCreateView then
 * picks the mode and wires LiveData observers, pull-to-refresh and back handling. The static open
 * helpers launch transfer, downline, deposit and purchase screens with the token and account JSON
 * as extras, and some of them first check verification or premium status and show a confirmation
 * dialog instead.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import ads.DelegatingObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.LazyKt;



import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.google.gson.Gson;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;

import app.account.AccountViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.mainmenu.CategoryCallback;
import app.mainmenu.MainMenuActionHandler;
import app.animation.AnimationDispatcher;

import id.FragmentResultCallback;
import id.FragmentStoreProvider;
import id.FragmentWebViewClient;
import id.HiltBaseFragment;
import id.HrefJsInterface;
import id.PageCacheCallback;
import id.TransactionViewModel;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.modelnetwork.ApplicationData;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.sheet.TransactionSheet;
import app.sheet.TransferPickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.ArraysKt;

import t.ObserverAdapter;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.payment.ResourcePair;



import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class WebViewHomeFragment extends HiltBaseFragment
        implements TransferPickListener, OnRefreshListener {

    /**
     * Resolved on the first getWebViewModel call. Its store, factory and extras producers all draw
     * on one shared lazy parent provider built in the constructor.
     */
    public final ViewModelLazy webViewModel$delegate;

    /**
     * Resolved on the first getHomeViewModel call, from producers built around this fragment.
     */
    public final ViewModelLazy homeViewModel$delegate;


    /**
     * Assigned in onCreateView. Until then it is null, and every reader throws an
     * uninitialized-property exception naming "webviewHome".
     */
    public WebView webView;

    /**
     * Assigned in onCreateView. A null value makes readers throw an uninitialized-property
     * exception naming "swipeRefreshWebview".
     */
    public SwipeRefreshLayout swipeRefreshWebview;


    public List list = new ArrayList();
    /**
     * Cleared when the native HomeFragment replaces the web page.
     */
    public ArrayList<HomeProductGroup> childViews = new ArrayList<>();
    /**
     * Holds DataBanner entries that openBanner searches by id.
     */
    public ArrayList banners = new ArrayList();
    public final LinkedHashMap paramsMap = new LinkedHashMap();


    /**
     * Parsed from the "assets" JSON in onCreate and may be null, so every read goes through null
     * checks.
     */
    public Application application;
    /**
     * Null when the "account" preferences have no saved token.
     */
    public String token;

    /**
     * The verification or premium prompt. showVerifyDialog, openTransferBank and openDownline
     * create it. onTransferPicked and openDeposit only show it if it already exists, so while it
     * is null an unverified user sees nothing.
     */
    public AlertDialog dialog;

    public ArrayList items = new ArrayList();


    /**
     * Created in onCreate. Picks made in this sheet come back to onTransferPicked.
     */
    public TransactionSheet depositSheet;


    /**
     * Only its account_verified_status is read; the value "APPROVED" unlocks bank transfer and
     * deposit. A null account counts as not approved.
     */
    public Account account;


    /**
     * Only builds the two lazy view-model delegates. Neither view model is created until its
     * getter first runs.
     */
    public WebViewHomeFragment() {
        super();
        FragmentStoreProvider viewModelStoreProvider = new FragmentStoreProvider(this, 3);
        ProviderLambda parentProvider = new ProviderLambda(4, viewModelStoreProvider);
        // NONE means no locking, so the first access must not race between threads.
        Lazy parentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, parentProvider);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TransactionViewModel.class);
        ViewModelStoreLambda storeFactory = new ViewModelStoreLambda(parentViewModel, 4);
        ViewModelStoreLambda creationExtras = new ViewModelStoreLambda(parentViewModel, 5);
        ViewModelFactoryLambda viewModelFactory = new ViewModelFactoryLambda(2, this, parentViewModel);
        this.webViewModel$delegate = new ViewModelLazy(modelClass, storeFactory, viewModelFactory, creationExtras);
        KClass modelClass2 = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        FragmentStoreProvider viewModelStoreProvider2 = new FragmentStoreProvider(this, 0);
        FragmentStoreProvider ownerProducer = new FragmentStoreProvider(this, 1);
        FragmentStoreProvider storeProvider = new FragmentStoreProvider(this, 2);
        this.homeViewModel$delegate = new ViewModelLazy(modelClass2, viewModelStoreProvider2, storeProvider, ownerProducer);
    }

    /** The account view model under the name this fragment's code uses. */
    public final AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }

    public final CategoryCallback getHomeViewModel() {
        return (CategoryCallback) this.homeViewModel$delegate.getValue();
    }

    public final TransactionViewModel getWebViewModel() {
        return (TransactionViewModel) this.webViewModel$delegate.getValue();
    }

    /**
     * Runs before onCreateView, which needs application already parsed to choose between web and
     * native mode.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context activity = getActivity();
        String assetsJson = null;
        // With no activity attached, assetsJson stays null, so application ends up null and the
        // native home is used.
        if (activity != null) {
            SharedPreferences prefs1 = activity.getSharedPreferences("application", 0);
            if (prefs1 != null) {
                assetsJson = prefs1.getString("assets", "");
            }
        }
        Context context = this.requireContext();
        this.depositSheet = new TransactionSheet(context, 0);
        // Gson returns null for null or empty input. onCreateView then finds no custom-template
        // flag and takes the native branch.
        this.application = (new Gson()).fromJson(assetsJson, Application.class);
        context = this.requireContext();
        SharedPreferences preferences = context.getSharedPreferences("account", 0);
        AccountViewModel viewModel = this.getAccountViewModel();
        this.token = preferences.getString("token", (String) null);
        viewModel = this.getAccountViewModel();
        // The account view model makes its network calls with this base URL and the token set just
        // below.
        viewModel.baseUrl = NetworkConfig.getApiBaseUrl(this.requireContext());
        viewModel = this.getAccountViewModel();
        viewModel.token = this.token;
    }

    /**
     * Inflates the layout, looks up the views and decides between web and native mode. It then
     * attaches the deposit-sheet listener, pull-to-refresh and a back-press handler, in that
     * order, for both modes.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_home, container, false);
        View child = view.findViewById(R.id.fragmentContainerHome);
        FrameLayout fragmentContainer = (FrameLayout) child;
        child = view.findViewById(R.id.swipeRefreshWebview);
        this.swipeRefreshWebview = (SwipeRefreshLayout) child;
        child = view.findViewById(R.id.constraintLayoutWebviewHome);
        ConstraintLayout constraintLayoutWebviewHome = (ConstraintLayout) child;
        child = view.findViewById(R.id.webviewHome);
        this.webView = (WebView) child;
        // Stays null unless application and its data both exist.
        Integer hasCustomTemplate = null;

        if (this.application != null) {
            ApplicationData applicationData = this.application.getData();
            if (applicationData != null) {
                hasCustomTemplate = applicationData.getHas_custom_template();
            }
        }
        // Only the value 1 selects the web page. For example, null, 0 or 2 all fall through to the
        // native HomeFragment.
        if (hasCustomTemplate != null && hasCustomTemplate.intValue() == 1) {
            WebView web = this.webView;
            if (web == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
                // Never reached, because the call above always throws.
                throw null;
            }
            // Starts the page fetch and turns on the refresh spinner. showVerifyDialog then builds
            // the dialog that later unverified actions show.
            this.setWebViewClient(web);
            this.showVerifyDialog();
            // Every observer here is bound to the view lifecycle owner, so it stops receiving
            // updates when the view is destroyed.
            LiveData liveData = this.getHomeViewModel().productGroups;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            FragmentResultCallback callback = new FragmentResultCallback(this, 4);
            liveData.observe(owner, (new DelegatingObserver(callback, 13)));
            liveData = this.getHomeViewModel().banners;
            owner = this.getViewLifecycleOwner();
            callback = new FragmentResultCallback(this, 5);
            liveData.observe(owner, (new DelegatingObserver(callback, 13)));
            // distinctUntilChanged passes on only values that differ from the last one, so
            // repeated equal loading states do not re-run the callback.
            liveData = Transformations.distinctUntilChanged(this.getWebViewModel().loadingLiveData);
            owner = this.getViewLifecycleOwner();
            callback = new FragmentResultCallback(this, 6);
            liveData.observe(owner, (new DelegatingObserver(callback, 13)));
            liveData = this.getWebViewModel().callback;
            owner = this.getViewLifecycleOwner();
            callback = new FragmentResultCallback(this, 7);
            liveData.observe(owner, (new DelegatingObserver(callback, 13)));
            // Same filtering as the loading stream: an unchanged result is not delivered twice.
            liveData = Transformations.distinctUntilChanged(this.getWebViewModel().resultLiveData);
            owner = this.getViewLifecycleOwner();
            callback = new FragmentResultCallback(this, 8);
            liveData.observe(owner, (new DelegatingObserver(callback, 13)));
        } else {
            try {
                Fragment fragmentForWebView = (new HomeFragment());
                // The replacement goes through the parent fragment manager, into the
                // fragmentContainerHome of this fragment's own layout.
                FragmentManager fm = this.getParentFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragmentContainerHome, fragmentForWebView, null);
                ft.commit();
                WebView web = this.webView;
                if (web == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
                    throw null;
                } else {
                    web.setVisibility(8);
                    SwipeRefreshLayout refresh = this.swipeRefreshWebview;
                    if (refresh == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebview");
                        throw null;
                    } else {
                        refresh.setRefreshing(false);
                        refresh = this.swipeRefreshWebview;
                        if (refresh == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebview");
                            throw null;
                        } else {
                            // Pull-to-refresh is turned off because there is no web page to reload
                            // in this mode.
                            refresh.setEnabled(false);
                            this.childViews.clear();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        TransactionSheet sheet = this.depositSheet;
        if (sheet != null) {
            // Transfers picked in the deposit sheet arrive at onTransferPicked.
            sheet.transferPickListener = this;
        }

        SwipeRefreshLayout swipeRefresh = this.swipeRefreshWebview;
        if (swipeRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebview");
            throw null;
        } else {
            // A swipe calls onRefresh, which refetches the page.
            swipeRefresh.setOnRefreshListener(this);
            // Back goes through the page's history first; with none left, the activity's own
            // back handling runs.
            OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                    // Disabling this callback before re-dispatching stops the same back press from
                    // landing here again and looping. Re-enabling it afterwards lets later presses
                    // walk the page history once more.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            };
            ComponentActivity componentActivity = this.getActivity();
            if (componentActivity != null) {
                OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    // Registered against the view lifecycle, so the callback is removed when the
                    // view is destroyed.
                    dispatcher.addCallback(this.getViewLifecycleOwner(), backPressedCallback);
                }
            }

            return view;
        }
    }

    /**
     * Rebuilds the WebView setup, refetches the page and recreates the verify dialog.
     */
    @Override
    public final void onRefresh() {
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
            throw null;
        } else {
            this.setWebViewClient(webView);
            this.showVerifyDialog();
        }
    }

    /**
     * Dismisses the sheet, then routes the pick. Bank transfer requires an APPROVED account; every
     * other target opens TransferActivity directly.
     */
    @Override
    public final void onTransferPicked(Transfer transfer) {
        DialogFragment dls = this.depositSheet;
        if (dls != null) {
            dls.dismiss();
        }

        if (transfer.getNevigation() == R.id.action_blankFragment_to_transferBankFragment) {
            Account account = this.account;
            // A null account or any status other than "APPROVED" leads to the dialog branch.
            if (Intrinsics.areEqual(account != null ? account.getAccount_verified_status() : null, "APPROVED")) {
                Intent intent = new Intent(this.getContext(), TransferActivity.class);
                intent.putExtra("page", transfer.getNevigation());
                intent.putExtra("token", this.getAccountViewModel().token);
                intent.putExtra("userInfoString", this.getAccountViewModel().accountJson);
                intent.addFlags(268435456);
                Context context = this.getContext();

                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                // Shows whatever dialog was last built, if one exists.
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            Intent intent = new Intent(this.getContext(), TransferActivity.class);
            intent.putExtra("page", transfer.getNevigation());
            intent.putExtra("token", this.getAccountViewModel().token);
            intent.putExtra("userInfoString", this.getAccountViewModel().accountJson);
            intent.addFlags(268435456);
            Context context = this.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Links the home view model to the account view model, then builds the dialog without showing
     * it; callers show it later. Users without the premium add-on get a one-button notice, and
     * those with it get an accept-or-later prompt.
     */
    public final void showVerifyDialog() {
        this.getHomeViewModel().setAccount(this.getAccountViewModel());

        TransactionViewModel webViewModel = this.getWebViewModel();
        ResourcePair pair = webViewModel.repository;
        MainMenuActionHandler callback = new MainMenuActionHandler(2, webViewModel);

        // Registered with observeForever, so it runs independently of any lifecycle; each call of
        // this method registers another observer.
        pair.first.getLiveData().observeForever(new ObserverAdapter(1, callback));
        String title = this.getString(R.string.dialog_confirm);
        String message = this.getString(R.string.dialog_verify_na);
        Drawable drawable = AppCompatResources.getDrawable(this.requireContext(), R.drawable.ic_res_info);
        String positiveText = this.getString(R.string.dialog_btn_understand);
        if (this.application != null) {
            ApplicationAddOn dataAddon = this.application.getDataAddon();
            if (dataAddon != null && dataAddon.getMIX_ADDON_MEMBER_PREMIUM()) {
                // Premium add-on: ask the user to verify instead of only informing them
                String confirmTitle = this.getString(R.string.dialog_confirm);
                // The premium variant's dialog overwrites the field and returns early, so the
                // plain notice below is never built in that case.
                String requireMessage = this.getString(R.string.dialog_verify_require);
                Drawable infoDrawable = AppCompatResources.getDrawable(this.requireContext(), R.drawable.ic_res_info);
                String acceptText = this.getString(R.string.dialog_verify_accept);
                String negativeText = this.getString(R.string.dialog_btn_later);
                this.dialog = PaymentHelper.createConfirmDialog(this.requireContext(), confirmTitle, requireMessage, infoDrawable, acceptText, negativeText, new FragmentResultCallback(this, 0));
                return;
            }
        }
        this.dialog = PaymentHelper.createPositiveDialog(this.requireContext(), title, message, drawable, positiveText, new FragmentResultCallback(this, 1));
    }

    /**
     * Turns on the refresh spinner, enables JavaScript, DOM storage, database, file and content
     * access, and installs the client and the JavaScript bridge. It then fetches the page
     * asynchronously with the stored token.
     */
    public final void setWebViewClient(WebView webView) {
        SwipeRefreshLayout refresh = this.swipeRefreshWebview;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebview");
            throw null;
        } else {
            refresh.setRefreshing(true);
            // Turned off here, so the pages cannot be inspected with remote debugging tools.
            WebView.setWebContentsDebuggingEnabled(false);
            WebChromeClient webChromeClient = new WebChromeClient();
            webView.setWebChromeClient(webChromeClient);

            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);

            // This client calls back into this fragment, for example through loadWebView and
            // openPurchase.
            webView.setWebViewClient(new FragmentWebViewClient(this, webView));
            // Page scripts reach the HrefJsInterface object through the global name "Interface".
            webView.addJavascriptInterface(new HrefJsInterface(), "Interface");

            TransactionViewModel webViewModel = this.getWebViewModel();
            Context context = this.requireContext();
            // The prefix and app id are joined with no separator, followed by "-api.", the domain
            // and then "/api/webview".
            String url = "https://"
                    + context.getString(R.string.whitelabel_prefix)
                    + context.getString(R.string.app_id)
                    + "-api."
                    + context.getString(R.string.whitelabel_domain)
                    + "/api/webview";
            String token = this.token;
            // Receives the view model, URL, token and this fragment, and handles the fetched
            // response.
            PageCacheCallback pageCallback = new PageCacheCallback(webViewModel, url, token, this);

            // Fetch the webview page with the bearer token; the callback hands the result to the view model
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // When token is null, string concatenation sends the literal text "Bearer null".
            requestBuilder.addHeader("Authorization", "Bearer " + token);
            Request request = requestBuilder.build();
            // enqueue returns immediately. The response arrives on an OkHttp worker thread, so
            // anything it touches on screen has to be moved to the main thread.
            client.newCall(request).enqueue(new AnimationDispatcher(29, pageCallback));
        }
    }

    /**
     * args[0] is a banner id as text. The first banner whose numeric id converts to the same text
     * sets the home view model's selectedCategoryId from its information_id. For example, args
     * {"7"} matches id 7, and information_id "12" sets 12. When no banner matches, nothing
     * changes.
     */
    public static final void openBanner(WebViewHomeFragment fragment, String[] args) {
        // Throws NoSuchElementException if args is empty.
        String idBanner = (String) ArraysKt.first(args);
        ArrayList banners = fragment.banners;
        int size = banners.size();
        Object found = null;
        int i = 0;
        while (i < size) {
            Object candidate = banners.get(i);
            ++i;
            if (Intrinsics.areEqual(String.valueOf(((DataBanner) candidate).getId()), idBanner)) {
                found = candidate;
                break;
            }
        }
        DataBanner banner = (DataBanner) found;
        if (banner != null) {
            CategoryCallback viewModel = fragment.getHomeViewModel();
            String informationId = banner.getInformation_id();
            Integer value = null;
            if (informationId != null) {
                // Throws NumberFormatException if information_id is not a plain integer. A null
                // information_id clears the selection to null.
                value = Integer.valueOf(Integer.parseInt(informationId));
            }
            viewModel.selectedCategoryId = value;
        }
    }

    /**
     * Reads verification from the current value of the client LiveData's user info, not from the
     * account field that onTransferPicked and openDeposit check.
     */
    public static final void openTransferBank(WebViewHomeFragment fragment) {
        ApplicationClient applicationClient = (ApplicationClient) fragment.getAccountViewModel().getClientLiveData().getValue();
        String verify = null;
        if (applicationClient != null) {
            UserClient userInfo = applicationClient.getUserInfo();
            if (userInfo != null) {
                verify = userInfo.getVerify();
            }
        }
        // A missing client, user info or verify value becomes "", which counts as not approved.
        if (verify == null) {
            verify = "";
        }
        if (verify.equals("APPROVED")) {
            Intent intent = new Intent(fragment.getContext(), TransferActivity.class);
            intent.putExtra("page", R.id.action_blankFragment_to_transferBankFragment);
            intent.putExtra("token", fragment.getAccountViewModel().token);
            intent.putExtra("userInfoString", fragment.getAccountViewModel().accountJson);
            intent.addFlags(268435456);
            Context context = fragment.getActivity();
            if (context != null) {
                context.startActivity(intent);
            }
        } else {
            String title = fragment.getString(R.string.dialog_confirm);
            String message = fragment.getString(R.string.dialog_verify_require);
            Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_res_info);
            String btnText = fragment.getString(R.string.dialog_btn_understand);
            String laterText = fragment.getString(R.string.dialog_btn_later);
            // Builds a new dialog and shows it at once, replacing any earlier dialog.
            fragment.dialog = PaymentHelper.createConfirmDialog(fragment.requireContext(), title, message, drawable, btnText, laterText, new FragmentResultCallback(fragment, 2));
            fragment.dialog.show();
        }
    }

    /**
     * Repeats showVerifyDialog's model linking and observer registration. It then opens downline
     * only for users whose premium value is something other than "Member".
     */
    public static final void openDownline(WebViewHomeFragment fragment) {
        fragment.getHomeViewModel().setAccount(fragment.getAccountViewModel());
        TransactionViewModel webViewModel = fragment.getWebViewModel();
        ResourcePair pair = webViewModel.repository;
        MainMenuActionHandler callback = new MainMenuActionHandler(2, webViewModel);
        pair.first.getLiveData().observeForever(new ObserverAdapter(1, callback));
        ApplicationClient clientInfo = (ApplicationClient) fragment.getAccountViewModel().getClientLiveData().getValue();
        String isPremium = null;
        if (clientInfo != null) {
            UserClient userInfo = clientInfo.getUserInfo();
            if (userInfo != null) {
                isPremium = userInfo.getPremium();
            }
        }
        // Missing premium data is treated as "Member", so the premium prompt is shown.
        if (isPremium == null) {
            isPremium = "Member";
        }
        if (isPremium.equals("Member")) {
            String title = fragment.getString(R.string.dialog_confirm);
            String message = fragment.getString(R.string.dialog_premium_require);
            Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_res_info);
            String btnText = fragment.getString(R.string.dialog_btn_understand);
            String laterText = fragment.getString(R.string.dialog_btn_later);
            fragment.dialog = PaymentHelper.createConfirmDialog(fragment.requireContext(), title, message, drawable, btnText, laterText, new FragmentResultCallback(fragment, 3));
            fragment.dialog.show();
        } else {
            Intent intent = new Intent(fragment.getContext(), DownlineActivity.class);
            intent.putExtra("page", R.id.action_blankFragment_to_downlineNewFragment);
            intent.putExtra("token", fragment.getAccountViewModel().token);
            intent.putExtra("userInfoString", fragment.getAccountViewModel().accountJson);
            intent.addFlags(268435456);
            Context context = fragment.getActivity();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Checks nothing. The intent is posted through the home view model instead of being started
     * here.
     */
    public static final void openDownlineWithdraw(WebViewHomeFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), DownlineActivity.class);
        intent.putExtra("page", R.id.action_blankFragment_to_downlineWithdrawFragment);
        intent.putExtra("token", fragment.getAccountViewModel().token);
        intent.putExtra("userInfoString", fragment.getAccountViewModel().accountJson);

        intent.addFlags(268435456);
        fragment.getHomeViewModel().postIntent(intent);
    }

    /**
     * Opens the transfer screen directly, with no verification or premium check.
     */
    public static final void openTransferSesama(WebViewHomeFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), TransferActivity.class);
        intent.putExtra("page", R.id.action_blankFragment_to_transferSesamaFragment);
        intent.putExtra("token", fragment.getAccountViewModel().token);
        intent.putExtra("userInfoString", fragment.getAccountViewModel().accountJson);

        intent.addFlags(268435456);
        Context context = fragment.getActivity();
        if (context != null) {
            context.startActivity(intent);
        }

    }


    /**
     * When the transfer list has exactly two entries and the second is active, this shows the
     * deposit sheet. Otherwise an APPROVED account opens TransferActivity at the first transfer's
     * page, and anyone else gets the stored dialog. For example, [A, B active] shows the sheet,
     * [A, B inactive] or [A] go to the approval check, and an approved user with [A] opens A's
     * page.
     */
    public static final void openDeposit(WebViewHomeFragment fragment) {
        ArrayList value = (ArrayList) fragment.getHomeViewModel().transfers.getValue();
        if (value != null && value.size() == 2) {
            ArrayList value2 = (ArrayList) fragment.getHomeViewModel().transfers.getValue();
            if (value2 != null) {
                Transfer second = (Transfer) value2.get(1);
                if (second != null && second.getActive()) {
                    Fragment sheetFragment = fragment.depositSheet;
                    // Skipping the show when the sheet is already added keeps the same
                    // DialogFragment from being added twice.
                    if (sheetFragment != null && !sheetFragment.isAdded()) {
                        TransactionSheet sheet = fragment.depositSheet;
                        if (sheet != null) {
                            sheet.showMethods(fragment.getHomeViewModel());
                        }

                        DialogFragment dialogFragment = fragment.depositSheet;
                        if (dialogFragment != null) {
                            dialogFragment.show(fragment.getParentFragmentManager(), "sheet_deposit");
                            return;
                        }
                    }

                    // When the sheet is absent or already showing, the method returns here instead
                    // of falling through to the transfer path.
                    return;
                }
            }
        }

        Account account = fragment.account;
        if (Intrinsics.areEqual(account != null ? account.getAccount_verified_status() : null, "APPROVED")) {
            Transfer value3 = null;
            ArrayList value4 = (ArrayList) fragment.getHomeViewModel().transfers.getValue();
            if (value4 != null && !value4.isEmpty()) {
                // With no transfer option, TransferActivity opens without a page.
                value3 = (Transfer) value4.get(0);
            } else {
                // An empty or null transfer list leaves no page to open.
                value3 = null;
            }
            Intent intent = new Intent(fragment.getContext(), TransferActivity.class);
            if (value3 != null) {
                intent.putExtra("page", Integer.valueOf(value3.getNevigation()));
            } else {
                intent.putExtra("page", (Integer) null);
            }
            intent.putExtra("token", fragment.getAccountViewModel().token);
            intent.putExtra("userInfoString", fragment.getAccountViewModel().accountJson);
            intent.addFlags(268435456);
            Context context = fragment.getContext();
            if (context != null) {
                context.startActivity(intent);
                return;
            }

        } else {
            Dialog holder = fragment.dialog;
            if (holder != null) {
                holder.show();
            }

        }
    }

    /** The name FragmentWebViewClient calls; same as openPurchase$default. */
    public static void openPurchase(WebViewHomeFragment fragment, HomeProductGroup group, HomeProduct product, String injectVoucher, int mask) {
        openPurchase$default(fragment, group, product, injectVoucher, mask);
    }

    /** The name FragmentWebViewClient calls to reload the page; same as setWebViewClient. */
    public final void loadWebView(WebView webView) {
        setWebViewClient(webView);
    }

    /**
     * Bit 4 of mask replaces injectVoucher with null. For example, mask 4 drops the voucher, while
     * mask 0 keeps the passed value. The filter is always null on this path.
     */
    public static void openPurchase$default(WebViewHomeFragment fragment, HomeProductGroup group, HomeProduct product, String injectVoucher, int mask) {
        if ((mask & 4) != 0) {
            injectVoucher = null;
        }

        fragment.openPurchaseWithParams(group, product, injectVoucher, null);
    }

    /**
     * Builds the purchase intent from the group's page and the product's fields, then posts it
     * through the home view model instead of starting it here. filter travels as the "Operator"
     * extra and may be null.
     */
    public final void openPurchaseWithParams(HomeProductGroup group, HomeProduct product, String injectVoucher, String filter) {
        Intent intent = new Intent(this.getContext(), PurchaseActivity.class);
        intent.putExtra("page", group.getPage());
        intent.putExtra("token", this.getAccountViewModel().token);
        intent.putExtra("userInfoString", this.getAccountViewModel().accountJson);
        intent.putExtra("category_name", product.getProduct_name());
        intent.putExtra("category_id", String.valueOf(product.getId()));
        intent.putExtra("category_product_id", product.getProduct_id());
        // The whole product is serialized with Gson, so the receiving screen gets every field of
        // the product, not only the ids above.
        intent.putExtra("customer", new Gson().toJson(product));
        intent.putExtra("inject_voucher", injectVoucher);
        intent.putExtra("Operator", filter);
        CategoryCallback viewModel = this.getHomeViewModel();
        viewModel.postIntent(intent);
    }
}
