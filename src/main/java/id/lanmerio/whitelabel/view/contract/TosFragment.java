/*
 * Shows the terms of service from the bundled tos.html asset, passing the API endpoint as a
 * URL-encoded "base" query parameter. It uses one page for all API levels. WebView settings, the
 * more button and the activity-scoped back-press callback follow the same setup as the FAQ screen.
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
import app.contract.ToolbarMoreClickListener;
import web.WebPageViewClient;

import id.BackPressCallback;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TosFragment extends AuthFragment {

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
        View view = inflater.inflate(R.layout.fragment_contract_tos, container, false);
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
        btnMore.setOnClickListener(new ToolbarMoreClickListener(webView, 3));

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        BackPressCallback back = new BackPressCallback(webView, this, 4);
        // The activity is the lifecycle owner, so this callback stays registered beyond this
        // fragment's view.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), back);

        String encodedUrl;
        try {
            encodedUrl = URLEncoder.encode(this.getAuthViewModel().baseUrl + "api/tos", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
            throw new IllegalStateException(e);
        }
        String url = "file:///android_asset/page/tos.html?base=" + encodedUrl;
        // The client is set before loadUrl, so it sees the first page load.
        webView.setWebViewClient(new WebPageViewClient(3, this));
        webView.loadUrl(url);
    }
}
