/*
 * Shows the privacy policy in a WebView from a remote address built from three string resources:
 * scheme, prefix plus app id, a dot, the domain and "/privacy". It enables JavaScript, DOM
 * storage, database and file/content access. It connects the toolbar's more button to the WebView
 * and registers a back-press callback with the activity.
 */
package id.lanmerio.whitelabel.view.contract;

import android.content.Context;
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

public final class PrivacyFragment extends AuthFragment {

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
        View view = inflater.inflate(R.layout.fragment_contract_privacy, container, false);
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
        btnMore.setOnClickListener(new ToolbarMoreClickListener(webView, 2));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        BackPressCallback back = new BackPressCallback(webView, this, 3);
        // The activity is the lifecycle owner, so this callback remains registered until the
        // activity is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), back);
        // This client is built with the WebView itself, while the FAQ and terms screens pass the
        // fragment.
        webView.setWebViewClient(new WebPageViewClient(2, webView));
        Context context = getContext();
        // Each part is read only when a context exists; otherwise the part is null.
        String prefix = context != null ? context.getString(R.string.whitelabel_prefix) : null;
        Context context1 = getContext();
        String appId = context1 != null ? context1.getString(R.string.app_id) : null;
        Context context2 = getContext();
        String domain = context2 != null ? context2.getString(R.string.whitelabel_domain) : null;

        webView.loadUrl("https://" + prefix + appId + "." + domain + "/privacy");
    }
}
