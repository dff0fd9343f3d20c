/*
 * Shows a web page inside a fragment with a toolbar, a pull-to-refresh wrapper and an error
 * layout. onCreate reads the page address and title from the fragment arguments, and onCreateView
 * then binds the views and calls loadWebView, which needs those fields already set. loadWebView
 * hides the error layout, starts the spinner, configures the WebView, loads url and registers a
 * back-press callback. Swiping down, the toolbar refresh icon and the load-again button all reload
 * the page, and the back arrow navigates up.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;

import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.button.MaterialButton;


import kotlin.jvm.internal.Intrinsics;

import app.account2.AuthFragment;

import id.BackPressCallback;
import id.FragmentWebViewClient;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

public final class WebViewFeaturesFragment extends AuthFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Empty defaults keep url and title non-null when no arguments are passed, so title.length()
     * in onCreateView cannot throw.
     */
    public String url = "";
    public String title = "";

    public CpToolbar toolbar;
    public ImageButton toolbarBack;
    public ImageButton toolbarMore;

    public ConstraintLayout errorLayout;

    public SwipeRefreshLayout swipeRefreshLayout;
    public MaterialButton loadAgainButton;

    public WebView webView;
    public boolean autoLoad = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to "" rather than null.
            url = getArguments().getString("url", "");
            title = getArguments().getString("title", "");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_web_view_features, viewGroup, false);

        View toolbarView = view.findViewById(R.id.toolbar);
        toolbar = (CpToolbar) toolbarView;

        View toolbarBackView = view.findViewById(R.id.toolbarBack);
        toolbarBack = (ImageButton) toolbarBackView;

        View toolbarMoreView = view.findViewById(R.id.toolbarMore);
        toolbarMore = (ImageButton) toolbarMoreView;

        View errorLayoutView = view.findViewById(R.id.constrainLayoutErrorPage);
        errorLayout = (ConstraintLayout) errorLayoutView;

        View swipeRefreshLayoutView = view.findViewById(R.id.swipeRefreshWebviewFeatures);
        swipeRefreshLayout = (SwipeRefreshLayout) swipeRefreshLayoutView;

        View loadAgainButtonView = view.findViewById(R.id.materialButtonLoadAgain);
        loadAgainButton = (MaterialButton) loadAgainButtonView;

        View webViewFeaturesView = view.findViewById(R.id.webviewFeatures);
        webView = (WebView) webViewFeaturesView;


        // An empty title hides the whole toolbar: a title of "" gives GONE, while "Promo" gives
        // VISIBLE with that text.
        toolbar.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
        toolbar.setTitle(title);

        // The more button shows a refresh icon because onClick treats toolbarMore as a full
        // reload.
        toolbar.setToolbarMoreDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_top_refresh));

        loadWebView(webView);

        swipeRefreshLayout.setOnRefreshListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarMore.setOnClickListener(this);
        loadAgainButton.setOnClickListener(this);
        return view;
    }

    public final void loadWebView(final WebView webView) {
        // Nothing in this class turns the spinner off or shows errorLayout again once this method
        // has run.
        swipeRefreshLayout.setRefreshing(true);
        errorLayout.setVisibility(View.GONE);

        webView.setVisibility(View.VISIBLE);

        WebView.setWebContentsDebuggingEnabled(false);

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // The client is handed both the WebView and this fragment.
        webView.setWebViewClient(new FragmentWebViewClient(webView, this, 0));
        webView.loadUrl(url);

        BackPressCallback callback = new BackPressCallback(webView, this, 0);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Registering with the view lifecycle owner lets the dispatcher drop the callback
                // when the view is destroyed. loadWebView also runs on every refresh-icon or
                // load-again click, and each of those calls adds one more callback.
                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), callback);
            }
        }
    }

    @Override
    public final void onRefresh() {
        // reload() re-fetches whatever page is current, which after in-page navigation may differ
        // from url. Unlike loadWebView, it leaves the settings, the error layout and the callbacks
        // unchanged.
        webView.reload();
    }

    @Override
    public final void onClick(View view) {
        // Views are matched by identity, since View does not override equals.
        if (Intrinsics.areEqual(view, toolbarBack)) {
            NavHostFragment.findNavController(this).navigateUp();
        } else if (Intrinsics.areEqual(view, toolbarMore)) {
            loadWebView(webView);
        } else if (Intrinsics.areEqual(view, loadAgainButton)) {
            loadWebView(webView);
        }
    }
}
