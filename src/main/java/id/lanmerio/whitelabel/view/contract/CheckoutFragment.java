/*
 * Shows a checkout page in a WebView at the URL passed as the "checkoutUrl" argument. It enables
 * JavaScript, DOM storage and wide viewport and connects the toolbar's more button to the WebView.
 * It also registers a back-press callback tied to the view lifecycle and routes page events
 * through ContractWebViewClient. Nothing is loaded when no URL was supplied.
 */
package id.lanmerio.whitelabel.view.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;


import app.account2.AuthFragment;
import app.contract.ContractWebViewClient;
import app.contract.ToolbarMoreClickListener;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

public final class CheckoutFragment extends AuthFragment {

    public String checkoutUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Stays null when the argument is absent, which skips loadUrl in onViewCreated.
            this.checkoutUrl = args.getString("checkoutUrl");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_checkout, container, false);
        if (view != null) {
            CpToolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setActivity(requireActivity());
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = view.findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        ImageButton btnMore = toolbar.findViewById(R.id.toolbarMore);
        // The more button receives the WebView it acts on.
        btnMore.setOnClickListener(new ToolbarMoreClickListener(webView, 0));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        BackPressedCallback back = new BackPressedCallback(5, this, false);
        // Registered with the view lifecycle owner, so the dispatcher drops this callback when the
        // fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), back);
        // The client is set before loadUrl, so it sees the first page load.
        webView.setWebViewClient(new ContractWebViewClient(this));
        String url = this.checkoutUrl;
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
