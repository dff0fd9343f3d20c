/*
 * A click listener holding a WebView and an int; every click calls reload on that web view, which
 * loads its current page again.
 */
package app.contract;

import android.view.View;
import android.webkit.WebView;

/**
 * Toolbar "more" button of the contract web pages (kind 0 checkout, 1 FAQ, 2 privacy, 3 terms):
 * reloads the page shown in the web view, as the more button of the feature web view does.
 */
public final class ToolbarMoreClickListener implements View.OnClickListener {
    public final WebView webView;
    public final int kind;

    public ToolbarMoreClickListener(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the web view is touched, so nothing else on the screen is reset by the click.
        this.webView.reload();
    }
}
