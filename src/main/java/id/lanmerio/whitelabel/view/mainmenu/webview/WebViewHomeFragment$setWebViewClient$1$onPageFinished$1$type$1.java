/*
 * Captures the generic type List of String-to-String maps as a Gson TypeToken, so Gson can
 * deserialize a JSON array of such maps.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class WebViewHomeFragment$setWebViewClient$1$onPageFinished$1$type$1
        extends TypeToken<List<? extends Map<String, ? extends String>>> {
}
