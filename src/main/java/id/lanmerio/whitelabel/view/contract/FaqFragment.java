/*
 * Shows the FAQ from an HTML page bundled in the app assets, passing the API endpoint to it as a
 * URL-encoded "base" query parameter. On API 26 and above it loads faq.html, and otherwise
 * faq_21.html. The WebView gets JavaScript, DOM storage, database and file/content access enabled.
 * Back presses go to a callback registered against the activity.
 */
package id.lanmerio.whitelabel.view.contract;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import app.account2.AuthFragment;
import app.contract.ToolbarMoreClickListener;
import web.WebPageViewClient;

import id.BackPressCallback;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FaqFragment extends AuthFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_faq, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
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
        btnMore.setOnClickListener(new ToolbarMoreClickListener(webView, 1));

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        BackPressCallback back = new BackPressCallback(webView, this, 2);
        // Registered with the activity as lifecycle owner, so the callback stays in the dispatcher
        // until the activity is destroyed, not just this view.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), back);

        String encodedUrl;
        try {
            encodedUrl = URLEncoder.encode(this.getAuthViewModel().baseUrl + "api/faq", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
            throw new IllegalStateException(e);
        }
        // SDK_INT 26 is Android 8.0; older devices get the faq_21 variant of the page.
        String url = Build.VERSION.SDK_INT >= 26 ? "file:///android_asset/page/faq.html?base=" + encodedUrl : "file:///android_asset/page/faq_21.html?base=" + encodedUrl;
        // The client is set before loadUrl, so it sees the first page load.
        webView.setWebViewClient(new WebPageViewClient(1, this));
        webView.loadUrl(url);
    }
}
