/*
 * Takes the string result of a JavaScript evaluation in the home web view and parses it with Gson
 * into the fragment's list field. Mode 0 uses one generic list type and every other mode uses a
 * second one. Any failure, including a null result, is swallowed and leaves the list as it was.
 */
package id;

import android.webkit.ValueCallback;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment$setWebViewClient$1$onPageFinished$1$type$1;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment$setWebViewClient$1$onPageFinished$2$type$1;

import java.lang.reflect.Type;
import java.util.List;

public final class WebViewValueCallback implements ValueCallback {
    public final int mode;
    public final WebViewHomeFragment fragment;

    public WebViewValueCallback(WebViewHomeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        WebViewHomeFragment fragment2;
        // The value is the script's result as JSON text; a script that returns nothing gives
        // "null".
        String str = (String) obj;
        switch (mode) {
            case 0:

                fragment2 = fragment;
                try {
                    // getType supplies the full generic List type for Gson to parse into.
                    Type firstListType = new WebViewHomeFragment$setWebViewClient$1$onPageFinished$1$type$1().getType();
                    Type type = firstListType;
                    Gson gson = new Gson();
                    String json = str;
                    Object object = gson.fromJson(json, type);
                    // For the JSON text "null" Gson returns null, so this throws
                    // NullPointerException; the catch swallows it and the old list stays.
                    object.getClass();
                    fragment2.list = (List) object;
                } catch (Exception e) {
                }

                break;
            default:

                fragment2 = fragment;
                try {
                    Type secondListType = new WebViewHomeFragment$setWebViewClient$1$onPageFinished$2$type$1().getType();
                    Type type = secondListType;
                    Gson gson = new Gson();
                    String json = str;
                    Object object = gson.fromJson(json, type);
                    // As in mode 0, a null parse result throws here and leaves the list unchanged.
                    object.getClass();
                    fragment2.list = (List) object;
                } catch (Exception e) {
                }

                break;
        }
    }
}
