/*
 * Routes a WebView's page loads and resource requests by a fixed mode, so that three screens share
 * one client. In mode 1 (home), every navigation passes through handleUrl, which matches marker
 * substrings in the URL and opens native screens, purchase flows or navigation destinations
 * instead of loading the page. When a home page finishes, a script fills account values into
 * elements by id and sends the MOBILE_FEATURE links back through a callback. Mode 0 (features)
 * hides desktop-only and YouTube header elements and sends non-web links to other apps. Any other
 * mode watches for the omni payment URL and starts an inquiry.
 */
package id;

import app.util.DispatchTask;

import ads.UiBindingLambda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tasks.ActionContinuation;
import app.tasks.CoroutineTask;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import app.sheet.TransactionSheet;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;



import kotlinx.coroutines.CoroutineStart;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;


import com.bumptech.glide.request.RequestOptions;

/**
 * WebViewClient shared by the web view screens; {@code mode} selects the behaviour:
 * 0 for the features page, 1 for the home page, anything else for the omni payment page.
 */
public final class FragmentWebViewClient extends WebViewClient {

    /**
     * Chosen once at construction; every overridden callback switches on it, and it decides how
     * target and fragment are cast.
     */
    public final int mode;
    /**
     * A WebView in modes 0 and 1 and a Handler in every other mode; the callbacks cast it without
     * checking, so a wrong type fails with ClassCastException at the first callback that uses it.
     */
    public final Object target;
    /**
     * Cast per mode to WebViewFeaturesFragment (0), WebViewHomeFragment (1) or
     * PurchaseOmniFragment (other), so the caller must pair it with the matching mode.
     */
    public final AuthFragment fragment;

    /**
     * Home-page shortcut: fixes mode 1, so the fragment is the home fragment and the target is the
     * WebView that shows it.
     */
    public FragmentWebViewClient(WebViewHomeFragment webViewHomeFragment, WebView webView) {
        this.mode = 1;
        this.fragment = webViewHomeFragment;
        this.target = webView;
    }

    /**
     * General form; for example mode 0 expects a features fragment with its WebView, and mode 2 a
     * PurchaseOmniFragment with a Handler, because nothing here checks that the pair fits the
     * mode.
     */
    public FragmentWebViewClient(Object target, AuthFragment fragment, int mode) {
        this.mode = mode;
        this.target = target;
        this.fragment = fragment;
    }

    /** Escapes a value so it can sit inside a single-quoted JavaScript string literal. */
    private static String escapeJs(String value) {
        // A null value stays null, and StringBuilder.append then writes the four letters null into
        // the script.
        if (value == null) {
            return null;
        }
        // The backslash goes first; if it ran after the quote step, the backslash added for each
        // quote would be doubled again, so it's becomes it\\'s instead of it\'s. The line and
        // paragraph separators are escaped because JavaScript engines that follow older spec
        // versions end a string literal on them.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Called from both shouldOverrideUrlLoading overloads in mode 1, with either the request path
     * or the whole URL; true means the link was handled natively and the WebView must not load it,
     * false lets the WebView load it. The fragment cast is unconditional, so calling this in
     * another mode throws before the try block.
     */
    public boolean handleUrl(String str, WebResourceRequest webResourceRequest) {
        String uri;
        Uri url;
        Context activity;
        WebViewHomeFragment webViewHomeFragment = (WebViewHomeFragment) this.fragment;
        // Any URL containing index.html loads normally, even when it also carries one of the
        // markers below.
        if (StringsKt.contains(str, "index.html", false)) {
            return false;
        }
        // Splitting keeps empty pieces, so the path /x/MOBILE_PRABAYAR/12 gives ["", "x",
        // "MOBILE_PRABAYAR", "12"]; the branches below use the last piece as the product id or
        // pass the whole array on.
        String[] array = (String[]) StringsKt.split(str, new String[]{"/"}, false, 0).toArray(new String[0]);
        // Markers are checked as substrings in this order and the first match wins. Any exception
        // inside, including first() on an empty group list or an uninitialised property, becomes a
        // toast and returns true, so the home page stays where it is.
        try {
            if (StringsKt.contains(str, "MOBILE_CHAT", false)) {
                Intent intent = new Intent(webViewHomeFragment.getContext(), LinksActivity.class);
                intent.putExtra("page", "app://contact");
                Context context = webViewHomeFragment.getActivity();
                // With no attached activity the contact screen is not opened, but true is still
                // returned so the WebView ignores the link.
                if (context != null) {
                    context.startActivity(intent);
                    return true;
                }
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_DEPOSIT", false)) {
                Intent intent2 = new Intent(webViewHomeFragment.getContext(), DepositActivity.class);
                intent2.putExtra("page", R.id.action_blankFragment_to_depositListFragment);
                intent2.putExtra("token", webViewHomeFragment.getAuthViewModel().token);
                // Posted through the home view model rather than started here, so the view model's
                // observer decides when the activity opens.
                webViewHomeFragment.getHomeViewModel().postIntent(intent2);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_PRAYER_TIME", false)) {
                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.jadwalSholatFragment, null, null);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_TRANSFER", false)) {
                WebViewHomeFragment.openDeposit(webViewHomeFragment);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_JF_RADIO", false)) {
                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.radioFragment, null, null);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_BANNER", false)) {
                WebViewHomeFragment.openBanner(webViewHomeFragment, array);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_OPERATOR_PRABAYAR", false)) {
                // the last path segment holds "<product id>:<extra value>"
                final String[] strings2 = (String[]) StringsKt.split((CharSequence) ArraysKt.last(array), new String[] { ":" }, false, 0).toArray(new String[0]);
                // Kotlin's split returns at least one element, so this guard only matches the
                // empty check of a first() call.
                if (strings2.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                // For a last segment such as 15:0812, kode1 is 15 and kode2 is 0812; without a
                // colon both take the whole segment.
                final String kode1 = strings2[0];
                final String kode2 = (String) ArraysKt.last(strings2);
                final ArrayList<HomeProductGroup> childViews = webViewHomeFragment.childViews;
                final ArrayList<HomeProduct> g0 = new ArrayList<HomeProduct>();
                // Every group's products are flattened into one list, so an id is matched across
                // all categories and the first product with that id wins.
                for (final HomeProductGroup element : childViews) {
                    CollectionsKt.addAll(g0, element.getList());
                }
                HomeProduct homeProduct = null;
                for (final HomeProduct next : g0) {
                    if (String.valueOf(next.getId()).equals(kode1)) {
                        homeProduct = next;
                        break;
                    }
                }
                if (homeProduct != null) {
                    final String product_id = homeProduct.getProduct_id();
                    // Product ids containing INJ take the voucher route; the first group is passed
                    // whatever group the product came from, and first() throws on an empty group
                    // list, which the outer catch turns into a toast.
                    if (product_id != null && StringsKt.contains(product_id, "INJ", false)) {
                        final HomeProductGroup first = (HomeProductGroup) CollectionsKt.first(webViewHomeFragment.childViews);
                        final DialogFragment depositSheet = webViewHomeFragment.depositSheet;
                        // The sheet is shown first and then asked for voucher payment methods;
                        // with no sheet neither step runs and the link is still consumed.
                        if (depositSheet != null) {
                            depositSheet.show(webViewHomeFragment.getChildFragmentManager(), "sheet_tranfer");
                        }
                        final TransactionSheet depositSheet2 = webViewHomeFragment.depositSheet;
                        if (depositSheet2 != null) {
                            depositSheet2.showVoucherPaymentMethods(new UiBindingLambda(webViewHomeFragment, first, homeProduct, 7));
                            return true;
                        }
                        return true;
                    }
                    // Non-INJ products open the purchase form with kode2 as the extra value; a
                    // product id that matches nothing falls through to return true and nothing
                    // opens.
                    webViewHomeFragment.openPurchaseWithParams((HomeProductGroup) CollectionsKt.first(webViewHomeFragment.childViews), homeProduct, null, kode2);
                    return true;
                }
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_PRABAYAR", false)) {
                // Same lookup as the operator branch, but the whole last segment is the id and no
                // extra value is passed on.
                final String s2 = (String) ArraysKt.last(array);
                final ArrayList<HomeProductGroup> childViews2 = webViewHomeFragment.childViews;
                final ArrayList<HomeProduct> g2 = new ArrayList<HomeProduct>();
                for (final HomeProductGroup element2 : childViews2) {
                    CollectionsKt.addAll(g2, element2.getList());
                }
                HomeProduct homeProduct2 = null;
                for (final HomeProduct next2 : g2) {
                    if (String.valueOf(next2.getId()).equals(s2)) {
                        homeProduct2 = next2;
                        break;
                    }
                }
                if (homeProduct2 != null) {
                    final String product_id2 = homeProduct2.getProduct_id();
                    if (product_id2 != null && StringsKt.contains(product_id2, "INJ", false)) {
                        final HomeProductGroup second = (HomeProductGroup) CollectionsKt.first(webViewHomeFragment.childViews);
                        final DialogFragment depositSheet3 = webViewHomeFragment.depositSheet;
                        if (depositSheet3 != null) {
                            depositSheet3.show(webViewHomeFragment.getChildFragmentManager(), "sheet_tranfer");
                        }
                        final TransactionSheet depositSheet4 = webViewHomeFragment.depositSheet;
                        if (depositSheet4 != null) {
                            depositSheet4.showVoucherPaymentMethods(new UiBindingLambda(webViewHomeFragment, second, homeProduct2, 7));
                            return true;
                        }
                        return true;
                    }
                    // The trailing 12 is forwarded unchanged to openPurchase, along with the first
                    // group whatever group the product came from.
                    WebViewHomeFragment.openPurchase(webViewHomeFragment, (HomeProductGroup) CollectionsKt.first(webViewHomeFragment.childViews), homeProduct2, null, 12);
                    return true;
                }
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_PASCABAYAR", false)) {
                final String s3 = (String) ArraysKt.last(array);
                HomeProductGroup homeProductGroup = null;
                // Only the group whose category is exactly Pascabayar is searched, so a matching
                // id in another category is ignored and the link just returns true.
                for (final HomeProductGroup group : webViewHomeFragment.childViews) {
                    if (Intrinsics.areEqual(group.getCategory(), "Pascabayar")) {
                        homeProductGroup = group;
                        break;
                    }
                }
                HomeProduct homeProduct3 = null;
                final ArrayList<HomeProduct> list;
                if (homeProductGroup != null && (list = homeProductGroup.getList()) != null) {
                    for (final HomeProduct homeProduct4 : list) {
                        if (String.valueOf(homeProduct4.getId()).equals(s3)) {
                            homeProduct3 = homeProduct4;
                            break;
                        }
                    }
                }
                if (homeProduct3 != null) {
                    HomeProductGroup homeProductGroup2 = null;
                    // Repeats the same category search as above, so it finds the same group; the
                    // purchase opens with that group rather than the first one.
                    for (final HomeProductGroup group2 : webViewHomeFragment.childViews) {
                        if (Intrinsics.areEqual(group2.getCategory(), "Pascabayar")) {
                            homeProductGroup2 = group2;
                            break;
                        }
                    }
                    if (homeProductGroup2 != null) {
                        WebViewHomeFragment.openPurchase(webViewHomeFragment, homeProductGroup2, homeProduct3, null, 12);
                        return true;
                    }
                    return true;
                }
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_HISTORY", false)) {
                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.historyFragment, null, null);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_ADD_REFERRAL", false)) {
                WebViewHomeFragment.openDownline(webViewHomeFragment);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_TF_BANK", false)) {
                WebViewHomeFragment.openTransferBank(webViewHomeFragment);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_TF_PENGGUNA", false)) {
                WebViewHomeFragment.openTransferSesama(webViewHomeFragment);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_GET_COMMISSION", false)) {
                WebViewHomeFragment.openDownlineWithdraw(webViewHomeFragment);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_INFORMATION", false)) {
                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.informasiFragment, null, null);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_ACCOUNT", false)) {
                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.accountFragment, null, null);
                return true;
            }
            else if (StringsKt.contains(str, "MOBILE_REFRESH", false)) {
                final WebView webviewHome = webViewHomeFragment.webView;
                // An unset WebView throws UninitializedPropertyAccessException, which the outer
                // catch turns into the error toast.
                if (webviewHome == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
                    throw null;
                }
                // The page is set up again and the verify dialog shown before the reload, so the
                // reload runs with the state loadWebView has just put in place.
                webViewHomeFragment.loadWebView(webviewHome);
                webViewHomeFragment.showVerifyDialog();
                final WebView webview = webViewHomeFragment.webView;
                if (webview != null) {
                    webview.reload();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webviewHome");
                throw null;
            }
            else {
                // The FAQ check is negated: every branch inside this block returns, so control
                // reaches the FAQ intent after the block only when the URL contains MOBILE_FAQ.
                if (!StringsKt.contains(str, "MOBILE_FAQ", false)) {
                    // MOBILE_CF_CONTACTFAVORITE_NEW contains MOBILE_CF_CONTACTFAVORITE as a
                    // substring, so the longer marker is excluded here to let the next check send
                    // it to the contact form.
                    if (StringsKt.contains(str, "MOBILE_CF_CONTACTFAVORITE", false)
                            && !StringsKt.contains(str, "MOBILE_CF_CONTACTFAVORITE_NEW", false)) {
                        final Intent intent3 = new Intent(webViewHomeFragment.requireContext(), ContactActivity.class);
                        intent3.putExtra("page", R.id.action_blankFragment_to_contactListFragment);
                        intent3.putExtra("userInfoString", webViewHomeFragment.getAuthViewModel().accountJson);
                        webViewHomeFragment.startActivity(intent3);
                        return true;
                    }
                    if (StringsKt.contains(str, "MOBILE_CF_CONTACTFAVORITE_NEW", false)) {
                        final Intent intent4 = new Intent(webViewHomeFragment.requireContext(), ContactActivity.class);
                        intent4.putExtra("page", R.id.action_blankFragment_to_contactFormFragment);
                        intent4.putExtra("userInfoString", webViewHomeFragment.getAuthViewModel().accountJson);
                        webViewHomeFragment.startActivity(intent4);
                        return true;
                    }
                    if (StringsKt.contains(str, "MOBILE_PAGE_VERIFICATION", false)) {
                        final Account account = webViewHomeFragment.account;
                        // Only the exact status APPROVED shows the toast; any other status, or a
                        // missing account, posts the verification request screen.
                        if (Intrinsics.areEqual((account != null) ? account.getAccount_verified_status() : null, "APPROVED")) {
                            Toast.makeText(webViewHomeFragment.requireContext(), "Akun sudah terverifikasi", 0).show();
                            return true;
                        }
                        final Intent intent5 = new Intent(webViewHomeFragment.getContext(), AccountActivity.class);
                        intent5.putExtra("page", R.id.action_blankFragment_to_verifyRequestFragment);
                        intent5.putExtra("token", webViewHomeFragment.getAuthViewModel().token);
                        intent5.putExtra("userInfoString", webViewHomeFragment.getAuthViewModel().accountJson);
                        webViewHomeFragment.getHomeViewModel().postIntent(intent5);
                        return true;
                    }
                    else {
                        if (StringsKt.contains(str, "MOBILE_PAGE_UPGRADE", false)) {
                            final Account account2 = webViewHomeFragment.account;
                            // Only the role Member opens the upgrade screen; any other role, or no
                            // account at all, gets the already-premium toast.
                            if (Intrinsics.areEqual((account2 != null) ? account2.getRole() : null, "Member")) {
                                final Intent intent6 = new Intent(webViewHomeFragment.getContext(), AccountActivity.class);
                                intent6.putExtra("page", R.id.action_blankFragment_to_accountUpgradeFragment);
                                intent6.putExtra("token", webViewHomeFragment.getAuthViewModel().token);
                                intent6.putExtra("userInfoString", webViewHomeFragment.getAuthViewModel().accountJson);
                                webViewHomeFragment.getHomeViewModel().postIntent(intent6);
                                return true;
                            }
                            Toast.makeText(webViewHomeFragment.requireContext(), "Akun sudah premium", 0).show();
                            return true;
                        }
                        else {
                            // From the request overload str holds only the path, so the full URL
                            // is swapped in to get the scheme and host back; from the legacy
                            // overload the request is null and str is already the full URL.
                            if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null && (uri = url.toString()) != null) {
                                str = uri;
                            }
                            // Links that are not http or https are sent to another app through
                            // ACTION_VIEW after stepping the WebView back; a failure such as no
                            // app taking the link is printed, and true is returned either way.
                            if (!StringsKt.startsWith(str, "http://", false) && !StringsKt.startsWith(str, "https://", false)) {
                                try {
                                    ((WebView) this.target).goBack();
                                    final Intent intent7 = new Intent("android.intent.action.VIEW");
                                    intent7.setData(Uri.parse(str));
                                    webViewHomeFragment.requireActivity().startActivity(intent7);
                                }
                                catch (final Exception ex) {
                                    ex.printStackTrace();
                                }
                                return true;
                            }
                            try {
                                // find the feature whose link matches the last segment of the url
                                Map<?, ?> map4 = null;
                                for (final Object next4 : webViewHomeFragment.list) {
                                    final String href = (String) ((Map<?, ?>) next4).get("href");
                                    if (href != null && StringsKt.contains(href, StringsKt.substringAfterLast(str, "/", str), false)) {
                                        map4 = (Map<?, ?>) next4;
                                        break;
                                    }
                                }
                                // The title is null when no feature matched, and the features
                                // screen gets the full URL either way.
                                final String s4 = (map4 != null) ? (String) map4.get("text") : null;
                                NavHostFragment.findNavController(webViewHomeFragment).navigate(R.id.webViewFeaturesFragment,
                                        BundleKt.bundleOf(new Pair("url", str), new Pair("title", s4)), null);
                            }
                            catch (final Exception ex2) {
                                ex2.printStackTrace();
                            }
                            // False lets the home WebView load the URL as well, while navigation
                            // moves to the features screen.
                            return false;
                        }
                    }
                }
                final Intent intent8 = new Intent(webViewHomeFragment.getContext(), LinksActivity.class);
                intent8.putExtra("page", R.id.action_blankFragment_to_faqFragment);
                activity = webViewHomeFragment.getActivity();
                // As with chat, a missing activity skips the start but still consumes the link.
                if (activity != null) {
                    activity.startActivity(intent8);
                    return true;
                }
                return true;
            }
        }
        catch (final Exception ex3) {
            // Any failure in the branches above ends here, so the user gets one generic toast
            // whatever went wrong.
            Toast.makeText(webViewHomeFragment.requireContext(), "Mohon maaf, produk saat ini sedang gangguan", 0).show();
            return true;
        }
    }

    /**
     * Mode 0 launches a coroutine in the features fragment's lifecycle scope, mode 1 fills the
     * home page with account data, and other modes post a task to the Handler and launch a
     * coroutine in the purchase fragment's scope.
     */
    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        final int mode = this.mode;
        final AuthFragment fragment = this.fragment;
        final Object target = this.target;
        switch (mode) {
            case 0: {
                final WebViewFeaturesFragment webViewFeaturesFragment = (WebViewFeaturesFragment) fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(webViewFeaturesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(2, webViewFeaturesFragment).run((kotlin.coroutines.Continuation) continuation));
                return;
            }
            case 1: {
                final WebView webView2 = (WebView) target;
                super.onPageFinished(webView, s);
                final WebViewHomeFragment webViewHomeFragment = (WebViewHomeFragment) fragment;
                final LinkedHashMap linkedHashMap4 = webViewHomeFragment.paramsMap;
                final SwipeRefreshLayout swipeRefreshWebview = webViewHomeFragment.swipeRefreshWebview;
                if (swipeRefreshWebview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebview");
                    throw null;
                }
                // Stops the pull-to-refresh spinner once the page has loaded; an uninitialised
                // layout throws here and the script below is not run.
                swipeRefreshWebview.setRefreshing(false);
                final Account account = webViewHomeFragment.account;
                // Only the exact text false gives the unverified label; any other status, or a
                // missing account, shows the verified label.
                final String s3 = Intrinsics.areEqual((account != null) ? account.getAccount_verified_status() : null, "false")
                        ? "Belum Terverifikasi" : "Terverifikasi";
                final ApplicationClient applicationClient = (ApplicationClient) webViewHomeFragment.getAuthViewModel().getClientLiveData().getValue();
                UserClient userInfo;
                String premium;
                // The role shown on the page comes from the client's user info, and any missing
                // link in that chain gives an empty string.
                if (applicationClient == null || (userInfo = applicationClient.getUserInfo()) == null
                        || (premium = userInfo.getPremium()) == null) {
                    premium = "";
                }
                // A Member is shown with an empty role when the application's add-on enables
                // member premium; every other value passes through unchanged.
                if (premium.equals("Member")) {
                    final Application application = webViewHomeFragment.application;
                    if (application != null) {
                        final ApplicationAddOn dataAddon = application.getDataAddon();
                        if (dataAddon != null && dataAddon.getMIX_ADDON_MEMBER_PREMIUM()) {
                            premium = "";
                        }
                    }
                }
                long longValue = 0L;
                // Both branches build the same values and the same element mapping; they differ
                // only in how the script finds MOBILE_FEATURE anchors and in the number handed to
                // WebViewValueCallback.
                if (Build.VERSION.SDK_INT <= 29) {
                    final RequestOptions config = NetworkConfig.requestOptions;
                    final Account account2 = webViewHomeFragment.account;
                    String komisi;
                    long n;
                    // Commission and balance arrive as strings, are parsed as whole numbers and
                    // formatted as rupiah; a missing account or value counts as 0.
                    if (account2 != null && (komisi = account2.getKomisi()) != null) {
                        n = Long.parseLong(komisi);
                    }
                    else {
                        n = 0L;
                    }
                    final String formatRupiah = PaymentHelper.formatRupiah(n, true);
                    final Account account3 = webViewHomeFragment.account;
                    String name;
                    if (account3 == null || (name = account3.getName()) == null) {
                        name = "";
                    }
                    final Account account4 = webViewHomeFragment.account;
                    if (account4 != null) {
                        final String balance = account4.getBalance();
                        if (balance != null) {
                            longValue = Long.parseLong(balance);
                        }
                    }
                    final String formatRupiah2 = PaymentHelper.formatRupiah(longValue, true);
                    // Transaction counts come from paramsMap under the keys "", prabayar,
                    // pascabayar and send_money, with 0 for any absent key.
                    final Integer n2 = (Integer) linkedHashMap4.get("");
                    final int intValue = (n2 != null) ? n2.intValue() : 0;
                    final Integer n3 = (Integer) linkedHashMap4.get("prabayar");
                    final int intValue2 = (n3 != null) ? n3.intValue() : 0;
                    final Integer n4 = (Integer) linkedHashMap4.get("pascabayar");
                    final int intValue3 = (n4 != null) ? n4.intValue() : 0;
                    final Integer n5 = (Integer) linkedHashMap4.get("send_money");
                    final int intValue4 = (n5 != null) ? n5.intValue() : 0;
                    final Account account5 = webViewHomeFragment.account;
                    // This is not defaulted the way name is, so a missing account name reaches the
                    // MOBILE_OUTLET element as the text null.
                    final String anObject = (account5 != null) ? account5.getName() : null;
                    // closest() is not available on old WebViews, so the anchor lookup walks the parents by hand
                    webView2.evaluateJavascript(StringsKt.trimIndent(concat("\n                    (function() {\n                        var dataMapping = [\n                            { id: 'MOBILE_COMMISSION', value: '",
                            formatRupiah, "' },\n                            { id: 'MOBILE_AGEN', value: '", escapeJs(name),
                            "' },\n                            { id: 'MOBILE_BALANCE', value: '").append(formatRupiah2)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '")
                            .append(intValue)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '")
                            .append(intValue2)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '")
                            .append(intValue3)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '")
                            .append(intValue4).append("' },\n                            { id: 'MOBILE_OUTLET', value: '")
                            .append(escapeJs(anObject))
                            .append("' },\n                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '")
                            .append(s3).append("' },\n                            { id: 'MOBILE_ROLE', value: '")
                            .append(premium)
                            .append("' }\n                        ];\n                        \n                        for (var i = 0; i < dataMapping.length; i++) {\n                            var element = document.getElementById(dataMapping[i].id);\n                            if (element) {\n                                element.innerText = dataMapping[i].value;\n                            }\n                        }\n                    \n                        var elements = document.querySelectorAll('[id^=\"MOBILE_FEATURE\"]');\n                        var results = [];\n                        for (var m = 0; m < elements.length; m++) {\n                            var element = elements[m];\n                            var parentAnchor = findClosestAnchor(element);\n                            if (parentAnchor) {\n                                results.push({\n                                    text: element.innerText,\n                                    href: parentAnchor.getAttribute('href')\n                                });\n                            }\n                        }\n                    \n                        return results;\n                    \n                        // Fungsi untuk menemukan elemen <a> terdekat (karena closest tidak tersedia di Android 5)\n                        function findClosestAnchor(element) {\n                            while (element && element.nodeType === 1) {\n                                if (element.tagName === 'A') {\n                                    return element;\n                                }\n                                element = element.parentNode;\n                            }\n                            return null;\n                        }\n                    })();\n                    ")
                            .toString()), new WebViewValueCallback(webViewHomeFragment, 0));
                }
                else {
                    // Same values as the other branch, rebuilt here so that this script can use
                    // closest and NodeList.forEach.
                    final RequestOptions config = NetworkConfig.requestOptions;
                    final Account account2 = webViewHomeFragment.account;
                    String komisi;
                    long n;
                    if (account2 != null && (komisi = account2.getKomisi()) != null) {
                        n = Long.parseLong(komisi);
                    }
                    else {
                        n = 0L;
                    }
                    final String formatRupiah = PaymentHelper.formatRupiah(n, true);
                    final Account account3 = webViewHomeFragment.account;
                    String name;
                    if (account3 == null || (name = account3.getName()) == null) {
                        name = "";
                    }
                    final Account account4 = webViewHomeFragment.account;
                    if (account4 != null) {
                        final String balance = account4.getBalance();
                        if (balance != null) {
                            longValue = Long.parseLong(balance);
                        }
                    }
                    final String formatRupiah2 = PaymentHelper.formatRupiah(longValue, true);
                    final Integer n2 = (Integer) linkedHashMap4.get("");
                    final int intValue = (n2 != null) ? n2.intValue() : 0;
                    final Integer n3 = (Integer) linkedHashMap4.get("prabayar");
                    final int intValue2 = (n3 != null) ? n3.intValue() : 0;
                    final Integer n4 = (Integer) linkedHashMap4.get("pascabayar");
                    final int intValue3 = (n4 != null) ? n4.intValue() : 0;
                    final Integer n5 = (Integer) linkedHashMap4.get("send_money");
                    final int intValue4 = (n5 != null) ? n5.intValue() : 0;
                    final Account account5 = webViewHomeFragment.account;
                    final String anObject = (account5 != null) ? account5.getName() : null;
                    // Matches the other branch except for the anchor lookup through closest('a')
                    // and callback argument 1.
                    webView2.evaluateJavascript(StringsKt.trimIndent(concat("\n                    (function() {\n                        var dataMapping = [\n                            { id: 'MOBILE_COMMISSION', value: '",
                            formatRupiah, "' },\n                            { id: 'MOBILE_AGEN', value: '", escapeJs(name),
                            "' },\n                            { id: 'MOBILE_BALANCE', value: '").append(formatRupiah2)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '")
                            .append(intValue)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '")
                            .append(intValue2)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '")
                            .append(intValue3)
                            .append("' },\n                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '")
                            .append(intValue4).append("' },\n                            { id: 'MOBILE_OUTLET', value: '")
                            .append(escapeJs(anObject))
                            .append("' },\n                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '")
                            .append(s3).append("' },\n                            { id: 'MOBILE_ROLE', value: '")
                            .append(premium)
                            .append("' }\n                        ];\n                        \n                        for (var i = 0; i < dataMapping.length; i++) {\n                            var element = document.getElementById(dataMapping[i].id);\n                            if (element) {\n                                element.innerText = dataMapping[i].value;\n                            }\n                        }\n                        \n                        var elements = document.querySelectorAll('[id^=\"MOBILE_FEATURE\"]');\n                        var results = [];\n                        elements.forEach(function(element) {\n                            var parentAnchor = element.closest('a');\n                            if (parentAnchor) {\n                            results.push({\n                                    text: element.innerText,\n                                    href: parentAnchor.getAttribute('href')\n                                });\n                            }\n                        });\n                        \n                        return results;\n                    })();\n                    ")
                            .toString()), new WebViewValueCallback(webViewHomeFragment, 1));
                }
                return;
            }
            default: {
                // In this mode the target is a Handler, so the task goes through the Handler's
                // post before the coroutine is launched.
                final PurchaseOmniFragment purchaseOmniFragment = (PurchaseOmniFragment) fragment;
                ((Handler) target).post(new DispatchTask(13, purchaseOmniFragment));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseOmniFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(3, purchaseOmniFragment).run((kotlin.coroutines.Continuation) continuation));
                return;
            }
        }
    }

    /**
     * Only mode 0 adds anything to the default behaviour.
     */
    @Override
    public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        switch (this.mode) {
            case 0: {
                super.onPageStarted(webView, s, bitmap);
                final WebViewFeaturesFragment webViewFeaturesFragment = (WebViewFeaturesFragment) this.fragment;
                // autoLoad is cleared by shouldInterceptRequest when a request carries a non-empty
                // noheader parameter; in that case a style rule hiding elements marked
                // hidden-on-desktop is added to the page's head.
                if (!webViewFeaturesFragment.autoLoad) {
                    ((WebView) this.target).evaluateJavascript("(function() {\n    var style = document.createElement('style');\n    style.innerHTML = `\n        .elementor-hidden-desktop {\n            display: none !important;\n        }\n    `;\n    document.head.appendChild(style);\n})();", null);
                }
                return;
            }
            default: {
                super.onPageStarted(webView, s, bitmap);
                return;
            }
        }
    }

    /**
     * WebView calls this for every resource the page requests, not only for navigations, so each
     * branch must pass unmatched requests to super. Returning null from super or from a branch
     * lets the WebView load the resource itself.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0: {
                final WebViewFeaturesFragment webViewFeaturesFragment = (WebViewFeaturesFragment) this.fragment;
                if (webResourceRequest != null) {
                    final Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        final String queryParameter = url.getQueryParameter("noheader");
                        // An empty noheader value leaves autoLoad unchanged; any non-empty value
                        // clears it for the rest of this fragment's life, since nothing here sets
                        // it back to true.
                        if (queryParameter != null && queryParameter.length() > 0) {
                            webViewFeaturesFragment.autoLoad = false;
                        }
                    }
                }
                if (webResourceRequest != null) {
                    final Uri url2 = webResourceRequest.getUrl();
                    if (url2 != null) {
                        final String queryParameter2 = url2.getQueryParameter("title");
                        // Any request with a title parameter makes the toolbar visible and shows
                        // that title; a request without one leaves the toolbar as it was.
                        if (queryParameter2 != null) {
                            final View toolbarView = webViewFeaturesFragment.toolbar;
                            if (toolbarView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw null;
                            }
                            toolbarView.setVisibility(0);
                            final CpToolbar toolbar2 = webViewFeaturesFragment.toolbar;
                            if (toolbar2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw null;
                            }
                            toolbar2.setTitle(queryParameter2);
                        }
                    }
                }
                // The header override applies only to youtube.com requests made while autoLoad is
                // false; every other request loads normally.
                if (!StringsKt.contains(String.valueOf((webResourceRequest != null) ? webResourceRequest.getUrl() : null), "youtube.com", false) || webViewFeaturesFragment.autoLoad) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
                // hides the YouTube header and navigation bar
                final WebResourceResponse webResourceResponse = new WebResourceResponse("text/css", "UTF-8", new ByteArrayInputStream("#header-bar {\n    display: none !important;\n}\nytm-pivot-bar-renderer {\n    display: none !important;\n}".getBytes(Charsets.UTF_8)));
                final String requestUrl = String.valueOf((webResourceRequest != null) ? webResourceRequest.getUrl() : null);
                WebResourceResponse webResourceResponse2;
                if (requestUrl.endsWith(".css")) {
                    webResourceResponse2 = webResourceResponse;
                }
                else {
                    webResourceResponse2 = super.shouldInterceptRequest(webView, webResourceRequest);
                }
                return webResourceResponse2;
            }
            case 1: {
                final WebViewHomeFragment webViewHomeFragment = (WebViewHomeFragment) this.fragment;
                WebResourceResponse response = null;
                Uri url;
                String uri;
                if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null) {
                    uri = url.toString();
                }
                else {
                    uri = null;
                }
                try {
                    // local assets are served from the cache directory
                    if (uri != null && StringsKt.contains(uri, "webview", false)) {
                        if (uri.endsWith("/css")) {
                            final Context context = webViewHomeFragment.getContext();
                            // With no context the parent is null, so File resolves webview/css
                            // relative to the process's working directory.
                            final File file = new File(context != null ? context.getCacheDir() : null, "webview/css");
                            if (file.exists()) {
                                response = new WebResourceResponse("text/css", "UTF-8", new FileInputStream(file));
                            }
                            return response;
                        }
                        if (uri.endsWith("/js")) {
                            final Context context = webViewHomeFragment.getContext();
                            final File file = new File(context != null ? context.getCacheDir() : null, "webview/js");
                            if (file.exists()) {
                                response = new WebResourceResponse("application/javascript", "UTF-8", new FileInputStream(file));
                            }
                            return response;
                        }
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    }
                    // Other stylesheets and scripts are fetched here so the fragment's token can
                    // be sent as a bearer Authorization header; content type, encoding and body
                    // stream are passed through as the server returned them.
                    if ((uri != null && uri.endsWith("/css")) || (uri != null && uri.endsWith("/js"))) {
                        final URLConnection openConnection = new URL(uri).openConnection();
                        final HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        httpURLConnection.setRequestProperty("Authorization", "Bearer " + webViewHomeFragment.token);
                        httpURLConnection.connect();
                        return new WebResourceResponse(httpURLConnection.getContentType(), httpURLConnection.getContentEncoding(), httpURLConnection.getInputStream());
                    }
                }
                catch (final Exception ex) {
                    // falls back to the default loading below
                }
                // Reached when the URL matched no rule or a fetch above threw, so the WebView then
                // loads the resource with its default handling.
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
            default: {
                final PurchaseOmniFragment purchaseOmniFragment = (PurchaseOmniFragment) this.fragment;
                if (webResourceRequest != null) {
                    final Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        final String element = url.toString();
                        // Only requests that begin with the fragment's omni payment URL are taken
                        // over; String.valueOf keeps a null URL from throwing.
                        if (element != null && StringsKt.startsWith(element, String.valueOf(purchaseOmniFragment.urlOmniPayment), false)) {
                            ((Handler) this.target).post(new DispatchTask(14, webView));
                            // The last path segment is passed to the inquiry; String.valueOf gives
                            // the text null when the URL has no path segments.
                            final String s2 = String.valueOf(webResourceRequest.getUrl().getLastPathSegment());
                            final Fragment sheet = purchaseOmniFragment.dataStore;
                            // The loading sheet is shown only when it exists and is not yet added,
                            // so a repeated request does not add it a second time; it is made
                            // non-cancelable so the user cannot dismiss it during the inquiry.
                            if (sheet != null && !sheet.isAdded()) {
                                final StatusBottomSheet dataStore2 = purchaseOmniFragment.dataStore;
                                if (dataStore2 != null) {
                                    dataStore2.showLoading();
                                }
                                final DialogFragment dataStore3 = purchaseOmniFragment.dataStore;
                                if (dataStore3 != null) {
                                    dataStore3.setCancelable(false);
                                }
                                final DialogFragment dataStore4 = purchaseOmniFragment.dataStore;
                                if (dataStore4 != null) {
                                    dataStore4.show(purchaseOmniFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                                }
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseOmniFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.inquiryOmni(purchaseOmniFragment, s2, continuation));
                            // An empty text response stands in for the page, so the WebView never
                            // loads the payment URL while the inquiry runs in the fragment's
                            // lifecycle scope.
                            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes(Charsets.UTF_8)));
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        }
    }

    /**
     * Mode 0 keeps http and https links in its WebView and sends every other scheme to another
     * app; mode 1 hands only the URL path to handleUrl; other modes use the default.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        final int mode = this.mode;
        final AuthFragment fragment = this.fragment;
        final Object target = this.target;
        switch (mode) {
            case 0: {
                final String string = String.valueOf((webResourceRequest != null) ? webResourceRequest.getUrl() : null);
                boolean b = false;
                // non-web links are handed to another app
                if (!StringsKt.startsWith(string, "http://", false) && !StringsKt.startsWith(string, "https://", false)) {
                    try {
                        ((WebView) target).goBack();
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(string));
                        ((WebViewFeaturesFragment) fragment).requireActivity().startActivity(intent);
                    }
                    catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                    b = true;
                }
                return b;
            }
            case 1: {
                Uri url;
                String s2;
                // Without a request, URL or path, an empty string is passed; handleUrl swaps in
                // the full URL only in its final fallback.
                if (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || (s2 = url.getPath()) == null) {
                    s2 = "";
                }
                return this.handleUrl(s2, webResourceRequest);
            }
            default: {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        }
    }

    /**
     * The older String overload only routes in mode 1, and passes the whole URL instead of the
     * path; mode 0's external-link handling is in the request overload only.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        switch (this.mode) {
            case 1:
                return this.handleUrl(s == null ? "" : s, null);
            default:
                return super.shouldOverrideUrlLoading(webView, s);
        }
    }

    // Appends every part in order, as string concatenation does.
    private static StringBuilder concat(Object... parts) {
        // Null parts are appended as the text null; the builder is returned so callers can keep
        // chaining append onto it.
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
