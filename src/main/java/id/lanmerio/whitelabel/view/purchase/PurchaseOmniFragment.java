/*
 * Shows a web page inside a fragment. onCreate reads the title, page address and payment address
 * from the fragment arguments. It also prepares a loading sheet and a transaction sheet, turns the
 * theme's primary colour into hex strings and resolves the account. onViewCreated sets the toolbar
 * title, turns on JavaScript and storage in the WebView, attaches a FragmentWebViewClient built
 * with this fragment and a main-thread Handler, and loads the page. The public fields hold
 * defaults or null until onCreate has filled them.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelLazy;

import com.google.gson.Gson;

import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

import id.FragmentWebViewClient;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.sheet.TransactionSheet;
import app.sheet.SimpleSheet;

import app.purchase.PurchaseOmniStoreProvider;
import app.purchase.PurchaseViewModel;

import app.payment.NetworkConfig;
import app.util.ComponentHolder;
import app.payment.PaymentHelper;


public final class PurchaseOmniFragment extends AuthFragment {
    public WebView webView;

    public String url, phoneNumber, urlOmniPayment;
    /**
     * These defaults stay in place when there are no arguments or no context; primaryColorLight is
     * the primary colour followed by a two-digit suffix.
     */
    public String title = "Paket Data", primaryColor = "#4045D5", primaryColorLight = "#4045D520";


    public TransactionSheet bottomSheet;
    public SimpleSheet dataStore;

    public Account account;

    /**
     * The PurchaseViewModel is built only on the first getValue call; the three providers supply
     * the store, the factory and the creation extras, in the order ViewModelLazy takes them.
     */
    public final ViewModelLazy viewModel;

    public PurchaseOmniFragment() {
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                new PurchaseOmniStoreProvider(this, 0),
                new PurchaseOmniStoreProvider(this, 2),
                new PurchaseOmniStoreProvider(this, 1)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String str = arguments.getString("title");
            // A missing "title" argument falls back to the same text as the field default, so the
            // toolbar gets a non-null title in both cases.
            title = str == null ? "Paket Data" : str;
            url = arguments.getString("url");
            urlOmniPayment = arguments.getString("url_omni_payment");
            phoneNumber = arguments.getString("phone_number");
        }
        // Appends a slash only when there is none at the end, e.g. ".../pay" becomes ".../pay/"
        // while ".../pay/" is left unchanged.
        if (!String.valueOf(urlOmniPayment).endsWith("/")) {
            urlOmniPayment = urlOmniPayment + "/";
        }

        // requireContext throws IllegalStateException when the fragment is not attached; onCreate
        // runs after attachment, so the call succeeds here.
        this.bottomSheet = new TransactionSheet(requireContext());
        SimpleSheet sessionManager = new SimpleSheet(requireContext());
        sessionManager.showLoading();
        this.dataStore = sessionManager;

        Context context = getContext();
        if (context != null) {
            /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
            AppConfig appConfig = NetworkConfig.requestOptions;
            */
            // The alpha byte is masked off, leaving six hex digits, e.g. 0xFF4045D5 becomes
            // "#4045D5".
            this.primaryColor = String.format("#%06X",
                    Integer.valueOf(context.getColor(R.color.md_theme_primary) & 0xFFFFFF));
            // The same masked colour followed by "10", e.g. "#4045D510"; this replaces the field
            // default only when a context is present.
            this.primaryColorLight = String.format("#%06X",
                    Integer.valueOf(context.getColor(R.color.md_theme_primary) & 0xFFFFFF)) + "10";
        }

        TransactionSheet transactionSheet = this.bottomSheet;
        if (transactionSheet != null) transactionSheet.methodAdapter = new ComponentHolder(13, this);
        // Stored account JSON is parsed with Gson; otherwise PaymentHelper supplies a preview
        // account, so account is assigned on both paths.
        if (getAuthViewModel().accountJson != null){
            this.account = new Gson().fromJson(getAuthViewModel().accountJson, Account.class);
        } else {
            /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
            AppConfig appConfig = NetworkConfig.requestOptions;
            */
            this.account = PaymentHelper.createPreviewAccount();
        }

        // The sheet is used through its StatusBottomSheet type to start the shimmer placeholder
        // while the screen is still being created.
        StatusBottomSheet statusBottomSheet = this.bottomSheet;
        if (statusBottomSheet != null) statusBottomSheet.showShimmerLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchase_omni, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        cpToolbar.setTitle(title);

        webView = view.findViewById(R.id.webview);
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient());
        }
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(true);
        }
        if (webView != null) {
            webView.setHorizontalScrollBarEnabled(true);
        }
        if (webView!= null) {
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                webSettings.setAllowContentAccess(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // 0x23 is API level 35, so database storage is switched on only on devices below
                // it.
                if (Build.VERSION.SDK_INT < 0x23) {
                    webSettings.setDatabaseEnabled(true);
                }
                webSettings.setSupportZoom(true);
            }
        }

        // Runnables posted to a Handler bound to the main looper run on the UI thread, whichever
        // thread posts them.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (webView != null) {
            webView.setWebViewClient(
                    new FragmentWebViewClient(
                            mainHandler,
                            this,
                            2
                    )
            );
        }

        if (webView != null) {
            // Loading starts only after the client and settings are in place, so the first
            // navigation already passes through FragmentWebViewClient.
            webView.loadUrl(String.valueOf(url));
        }
    }
}
