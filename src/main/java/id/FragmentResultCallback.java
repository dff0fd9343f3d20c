/*
 * Serves as several observers for WebViewHomeFragment, with mode choosing how the incoming value
 * is read. Modes 0 to 3 take a Boolean and always close the fragment's dialog. For modes 0, 2 and
 * 3, a true value also builds an AccountActivity intent carrying a page action, the token and the
 * account JSON, and hands it to the home view model. Modes 4 to 6 store lists or a parsed account
 * in fragment fields. Mode 7 shows the cached modified page or reports an error, and every other
 * mode files a key and number pair in paramsMap.
 */
package id;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.util.ErrorReportsKt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

import kotlin.io.FilesKt;

import kotlin.Pair;
import kotlin.Unit;

public final class FragmentResultCallback implements Function1 {
    /**
     * Values 0 to 7 have their own branch; any other value expects a Pair.
     */
    public final int mode;
    public final WebViewHomeFragment fragment;

    public FragmentResultCallback(WebViewHomeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // A null value passes the cast but throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AlertDialog dialog = fragment.dialog;
                // The dialog closes before the result is checked, so it goes away for false as
                // well as true.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (booleanValue) {
                    Intent intent2 = new Intent(fragment.getContext(), AccountActivity.class);
                    // The page extra holds a navigation action id: modes 0 and 2 use the
                    // verify-request action and mode 3 the account-upgrade action.
                    intent2.putExtra("page", R.id.action_blankFragment_to_verifyRequestFragment);
                    intent2.putExtra("token", fragment.getAuthViewModel().token);
                    intent2.putExtra("userInfoString", fragment.getAuthViewModel().accountJson);
                    // The intent is not started here; it is given to the home view model to post.
                    fragment.getHomeViewModel().postIntent(intent2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) obj).booleanValue();
                // Mode 1 only closes the dialog, whatever the Boolean was.
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (booleanValue) {
                    Intent intent3 = new Intent(fragment.getContext(), AccountActivity.class);
                    intent3.putExtra("page", R.id.action_blankFragment_to_verifyRequestFragment);
                    intent3.putExtra("token", fragment.getAuthViewModel().token);
                    intent3.putExtra("userInfoString", fragment.getAuthViewModel().accountJson);
                    fragment.getHomeViewModel().postIntent(intent3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (booleanValue) {
                    Intent intent4 = new Intent(fragment.getContext(), AccountActivity.class);
                    intent4.putExtra("page", R.id.action_blankFragment_to_accountUpgradeFragment);
                    intent4.putExtra("token", fragment.getAuthViewModel().token);
                    intent4.putExtra("userInfoString", fragment.getAuthViewModel().accountJson);
                    fragment.getHomeViewModel().postIntent(intent4);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList list = (ArrayList) obj;
                // Calling getClass acts as a null check and throws NullPointerException on null.
                list.getClass();
                fragment.childViews = list;
                break;
            }
            case 5: {
                List list = (List) obj;
                list.getClass();
                // The list must really be an ArrayList, or this cast throws ClassCastException.
                ArrayList arrayList = (ArrayList) list;
                fragment.banners = arrayList;
                break;
            }
            case 6: {
                JsonObject jsonObject = (JsonObject) obj;
                // Both a null object and a missing data member give null here, and Gson returns
                // null for a null tree, so account becomes null.
                JsonObject jsonObj = jsonObject != null ? jsonObject.getAsJsonObject("data") : null;
                Account account = new Gson().fromJson(jsonObj, Account.class);
                fragment.account = account;
                break;
            }
            case 7: {
                try {
                    File cacheDir;
                    Context context = fragment.getContext();
                    // Without a context the parent is null, so the File below is just the bare
                    // relative name and the existence check decides what follows.
                    if (context != null) {
                        cacheDir = context.getCacheDir();
                    } else {
                        cacheDir = null;
                    }
                    // PageCacheCallback writes this file after inlining styles into a downloaded
                    // page.
                    File file = new File(cacheDir, "sp_webview_cache_modified.html");
                    if (file.exists()) {
                        Charset charset = Charsets.UTF_8;
                        String str = FilesKt.readText(file, charset);
                        // The totals are parsed from the cached HTML before the page is shown, so
                        // their requests start straight away.
                        fragment.getWebViewModel().parseTransactions(str);
                        WebView webView = fragment.webView;
                        if (webView != null) {
                            webView.loadUrl("file://" + file.getAbsolutePath());
                        } else {
                            // A null webView means the property was never set, and the
                            // UninitializedPropertyAccessException is caught below and reported
                            // like any other error.
                            Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
                            throw null;
                        }
                    } else {
                        String errorDescription = "Tidak dapat memuat data atau cache tidak tersedia, silakan pastikan jaringan terhubung";
                        String errorTitle = "File not found";
                        // The error is reported through the auth view model's response instead of
                        // being thrown.
                        fragment.getAuthViewModel().setResponse(ErrorReportsKt.jsonObjectOf(errorDescription, errorTitle));
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null".
                    String message = String.valueOf(e.getMessage());
                    String errorTitle = "Error Exception";
                    fragment.getAuthViewModel().setResponse(ErrorReportsKt.jsonObjectOf(message, errorTitle));
                }
                return Unit.INSTANCE;
            }
            default: {
                Pair entry = (Pair) obj;
                // A null pair stores a null key with 0. A number is cut to an int, so a Long 7 is
                // stored as 7.
                fragment.paramsMap.put(entry != null ? (String) entry.getFirst() : null,
                        entry != null ? ((Number) entry.getSecond()).intValue() : 0);
                break;
            }
        }
        // Modes 4 to 6 and the default branch break out of the switch and end here.
        return Unit.INSTANCE;
    }
}
