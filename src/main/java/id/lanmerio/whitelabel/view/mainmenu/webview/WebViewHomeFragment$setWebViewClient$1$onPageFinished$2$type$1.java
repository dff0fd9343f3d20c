/*
 * Gson TypeToken that captures List of String-to-String maps, used to deserialize a JSON array of
 * string maps.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class WebViewHomeFragment$setWebViewClient$1$onPageFinished$2$type$1
        extends TypeToken<List<? extends Map<String, ? extends String>>> {
}
