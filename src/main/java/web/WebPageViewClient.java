/*
 * Returning false lets the WebView load the link itself. Returning true stops it, after the URI
 * has been handed to the system with ACTION_VIEW. kind and owner are stored and are not read here.
 */
package web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the static pages, one kind per screen: 0 the bundled page, 1 FAQ, 2 privacy
 * (built with the web view itself), 3 terms. Web links stay in the view; any other scheme (tel:,
 * mailto:, intent:) is handed to the system.
 */
public final class WebPageViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public WebPageViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // A link with no scheme, such as a relative path, stays in the view; tel:12345 has the
        // scheme tel and is handed on.
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
            // No app handles the link: it is ignored.
        }
        // Returns true even when no app took the link, so the view does not try to load it.
        return true;
    }
}
