/*
 * Extends WebViewClient without overriding any callback, so every loading decision stays the
 * platform default; its only state is the fragment handed to the constructor.
 */
package app.contract;

import android.webkit.WebViewClient;

import id.lanmerio.whitelabel.view.contract.CheckoutFragment;

/**
 * Web view client of the checkout page; the page loads inside the web view itself, and the
 * fragment is kept for the page it serves.
 */
public final class ContractWebViewClient extends WebViewClient {
    public final CheckoutFragment fragment;

    public ContractWebViewClient(CheckoutFragment fragment) {
        this.fragment = fragment;
    }
}
