/*
 * Fragment that shows an HTML page bundled in the app's assets inside a WebView. JavaScript and
 * storage are enabled. Back presses go through a BackPressCallback that holds the WebView. A
 * floating print button hands both the fragment and the WebView to ActionClickListener2.
 */
package id.lanmerio.whitelabel.view;

import ads.ActionClickListener2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.BackPressCallback;
import id.lanmerio.astipayagen.R;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import web.WebPageViewClient;

public final class WebViewFragment extends Fragment {
    /**
     * The initializer only returns Unit, so this lazy value holds nothing useful once read.
     */
    public final Lazy lazyHelper;

    public WebViewFragment() {
        Function0 initializer = () -> Unit.INSTANCE;
        Lazy lazyValue = LazyKt.lazy(initializer);
        this.lazyHelper = lazyValue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read but not used.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        // The layout must contain a WebView with id `webview`; the cast fails on any other view
        // type.
        WebView wv = (WebView)view.findViewById(R.id.webview);
        wv.setWebViewClient(new WebPageViewClient(0, this));
        // Every setting is applied before `loadUrl`, so the page loads with all of them in effect.
        WebSettings webSettings = wv.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Scripts, DOM storage and web database are turned on so the bundled page can run its own
        // code and keep data.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        BackPressCallback callback = new BackPressCallback(wv, this, 1);
        // The callback is tied to the activity's lifecycle, not the fragment's view, so it stays
        // registered until the activity is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);

        wv.loadUrl("file:///android_asset/page/index.html");

        FloatingActionButton print = view.findViewById(R.id.print);
        ActionClickListener2 action2 = new ActionClickListener2(22, this, wv);
        print.setOnClickListener(action2);
    }
}
