/*
 * Exposes getHrefAll to page JavaScript: it takes a JSON array of links, copies each element into
 * a list as text and logs it. Parse failures inside the try are logged rather than thrown, but a
 * null argument throws before the try.
 */
package id;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import org.json.JSONArray;

public final class HrefJsInterface {
    @JavascriptInterface
    public final void getHrefAll(String str) {
        // getClass is a null check, and it lies outside the try, so a null argument throws
        // NullPointerException.
        str.getClass();
        Log.e("TAG", "getHrefAll: ".concat(str));
        try {
            // For example, ["a","b"] logs "All hrefs: [a, b]", while text that is not an array
            // goes to the catch.
            JSONArray jSONArray = new JSONArray(str);
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            int i = 0;
            while (i < length) {
                // getString converts elements that are not strings to text, so 5 becomes "5".
                arrayList.add(jSONArray.getString(i));
                i++;
            }
            StringBuilder builder = new StringBuilder();
            StringBuilder append = builder.append("All hrefs: ");
            StringBuilder withList = append.append(arrayList);
            String text = withList.toString();
            Log.e("TAG", text);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            StringBuilder append = builder.append("Error parsing JSON: ");
            String message = e.getMessage();
            StringBuilder withMessage = append.append(message);
            String text = withMessage.toString();
            Log.e("TAG", text);
        }
    }
}
