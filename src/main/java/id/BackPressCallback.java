/*
 * Handles a back press for several web-view screens, with mode choosing which screen it serves.
 * Each mode first steps back through the WebView's own history and leaves the screen only when
 * there is nothing left to go back to. Mode 0 then disables itself and navigates up, while every
 * other mode finishes the host activity. The fragment passed in must be the type that its mode
 * casts to, or the first exit attempt throws ClassCastException.
 */
package id;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.view.WebViewFragment;
import id.lanmerio.whitelabel.view.contract.FaqFragment;
import id.lanmerio.whitelabel.view.contract.PrivacyFragment;
import id.lanmerio.whitelabel.view.contract.TosFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Expected values are 0 to 3; any other value is handled like the terms screen by the default
     * branch.
     */
    public final int mode;
    public final WebView webView;
    public final Fragment fragment;

    public BackPressCallback(WebView webView, Fragment fragment, int i) {
        // Passing true makes the callback active as soon as it is registered, with no separate
        // enable call.
        super(true);
        this.mode = i;
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0:
                WebView webView_un;
                webView_un = this.webView;
                if (webView_un.canGoBack()) {
                    webView_un.goBack();
                } else {
                    // Disabling first stops this callback from catching later back presses, so the
                    // dispatcher passes them on to other callbacks after the screen has gone.
                    setEnabled(false);
                    NavHostFragment.findNavController((WebViewFeaturesFragment) fragment).navigateUp();
                }
                break;
            case 1:
                WebView webView_deux;
                webView_deux = this.webView;
                if (webView_deux.canGoBack()) {
                    webView_deux.goBack();
                } else {
                    ((WebViewFragment) fragment).requireActivity().finish();
                }
                break;
            case 2:
                WebView webView_trois;
                webView_trois = this.webView;
                if (webView_trois.canGoBack()) {
                    webView_trois.goBack();
                } else {
                    ((FaqFragment) fragment).requireActivity().finish();
                }
                break;
            case 3:
                WebView webView_quatre;
                webView_quatre = this.webView;
                if (webView_quatre.canGoBack()) {
                    webView_quatre.goBack();
                } else {
                    ((PrivacyFragment) fragment).requireActivity().finish();
                }
                break;
            // Any mode outside 0 to 3 lands here and casts to TosFragment.
            default:
                webView_un = this.webView;
                if (webView_un.canGoBack()) {
                    webView_un.goBack();
                } else {
                    ((TosFragment) fragment).requireActivity().finish();
                }
                break;
        }
    }
}
