/*
 * Bottom sheet with two entry points that each replace the dialog content. showOperators shows a
 * searchable operator list fed by a LiveData, and showInfo shows a title, an optional banner image
 * and HTML rendered in a WebView. The untyped fields change meaning with the path taken: the
 * constructors store a list and a SearchTimer in them, and showInfo overwrites them with views.
 * The constructors run first, then one show method fills the dialog.
 */
package app.sheet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;

import ads.ActionClickListener;
import ads.UiBindingLambda;
import app.adapters2.MultiTypeAdapter;
import app.account2.StatusBottomSheet;
import app.payment.NetworkConfig;
import app.purchase.PurchaseViewModel;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;
import app.contacts.SearchTimer;
import app.input.InputWatcher;

public final class InfoSheet extends StatusBottomSheet {

    /**
     * Set only by showInfo; until then it is null and the Kotlin uninitialized-property check
     * throws when it is read.
     */
    public Object titleView;
    public Object cardView;
    public Object imageView;
    public Object webView;
    /** The operator list (the same list as imageView) and its adapter (cardView), as SearchTimer reads them. */
    public Object itemList;
    public Object adapter;

    /**
     * Creates one list and shares it between imageView and itemList, so changes through either
     * field affect the same list.
     */
    public InfoSheet(Context context, int type) {
        super(context);

        ArrayList list = new ArrayList();
        this.imageView = list;
        this.itemList = list;


        // Any type other than 2 is passed on as 1; for example, type 0 becomes 1. The timer is
        // kept in webView until showInfo replaces it.
        SearchTimer timer = new SearchTimer(this, type == 2? 2 : 1);
        this.webView = timer;
    }

    /**
     * Each call replaces the dialog content and builds a new adapter. Search, list and loader are
     * wired before the view model is read, so a null view model still leaves an empty list on
     * screen.
     */
    public void showOperators( Context context,  PurchaseViewModel viewModel) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_prabayar_group);

        TextView titleView = dialog.findViewById(R.id.dialog_title);
        if (titleView != null) {
            titleView.setText("Pilih Operator");
        }

        TextInputLayout searchLayout = dialog.findViewById(R.id.pencarian_label);
        TextInputEditText searchText = dialog.findViewById(R.id.pencarian_text);

        if (searchText != null) {
            Object getOptions = NetworkConfig.requestOptions;
            Typeface typeface = NetworkConfig.getTypeface(context);
            searchText.setTypeface(typeface);
        }

        if (searchLayout != null) {
            // The search field stays wired below but its layout is hidden (GONE), so the user does
            // not see it.
            searchLayout.setVisibility(8);
        }

        if (searchText != null) {
            InputWatcher watcher = new InputWatcher(3, this);
            searchText.addTextChangedListener(watcher);
        }

        LottieAnimationView loaderView = dialog.findViewById(R.id.loader);

        ArrayList items = new ArrayList();
        MultiCallback multiCallback = new MultiCallback(11, this);
        // The adapter starts empty and is stored in both cardView and adapter; the LiveData
        // observer further down is what gives it data.
        this.cardView = new MultiTypeAdapter(items, multiCallback, 13);
        this.adapter = this.cardView;

        RecyclerView listMethod = dialog.findViewById(R.id.list_method);

        if (listMethod != null) {
            Object adapter = this.cardView;
            listMethod.setAdapter((MultiTypeAdapter) adapter);
        }

        // Without a view model no observer is registered, and the list stays empty.
        if (viewModel == null) {
            return;
        }

        androidx.lifecycle.LiveData observer =  viewModel.filteredOperators;
        if (observer != null) {
            UiBindingLambda bindingLambda = new UiBindingLambda(this, searchLayout, loaderView, 9);
            FunctionDelegateObserver delegate = new FunctionDelegateObserver(bindingLambda, 10);
            // observeForever is not bound to a lifecycle, so the observer stays registered after
            // the sheet closes. Each call to this method adds another observer to the same
            // LiveData.
            observer.observeForever(delegate);
        }
    }

    /**
     * Rebinds the dialog to the info layout and stores the title, card and image views in the
     * fields, replacing whatever the constructor put there. A missing required view throws
     * NullPointerException before anything is shown.
     */
    public void showInfo( String title,  String imageUrl,  String htmlContent) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_info);
        dialog.setCancelable(true);

        View txvTitleObj = dialog.findViewById(R.id.txvTitle);
        if (txvTitleObj == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
        }
        this.titleView = (TextView) txvTitleObj;

        View cardViewObj = dialog.findViewById(R.id.cardViewInfo);
        if (cardViewObj == null) {
            throw new NullPointerException("null cannot be cast to non-null type androidx.cardview.widget.CardView");
        }
        this.cardView = (CardView) cardViewObj;

        View imgInfoObj = dialog.findViewById(R.id.imgInfo);
        if (imgInfoObj == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.widget.ImageView");
        }
        this.imageView = (ImageView) imgInfoObj;

        View btnTutupObj = dialog.findViewById(R.id.btnTutup);
        if (btnTutupObj == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
        }
        Button closeButton = (Button) btnTutupObj;

        // The close button's behaviour lives in ActionClickListener, which gets this sheet and the
        // selector 15.
        ActionClickListener clickListener = new ActionClickListener(15, this);
        closeButton.setOnClickListener(clickListener);

        WebView webView = dialog.findViewById(R.id.webview);
        this.webView = webView;

        // The WebView is optional: if it is absent, the settings block and the final loadData call
        // are skipped.
        if (webView != null) {
            WebChromeClient webChromeClient = new WebChromeClient();
            webView.setWebChromeClient(webChromeClient);
        }

        WebSettings webSettings = null;
        Object webViewObj = this.webView;
        if (webViewObj != null) {
            WebView webView2 = (WebView) webViewObj;
            webSettings = webView2.getSettings();
        }

        if (webSettings != null) {
            // These settings give a wide viewport and let the page run JavaScript and use DOM
            // storage and databases, on top of content and file access.
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
        }

        Object cardViewObj2 = this.cardView;
        if (cardViewObj2 != null) {
            CardView cardView = (CardView) cardViewObj2;
            // The image card starts hidden and is made visible below only when there is an image
            // to load.
            cardView.setVisibility(8);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
            throw null;
        }

        Object titleViewObj = this.titleView;
        if (titleViewObj == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txvTitle");
            throw null;
        }
        TextView titleTextView = (TextView) titleViewObj;
        titleTextView.setText(title);

        // An image is loaded only when imageUrl is non-null, not blank and not the literal text
        // "null"; every other case hides the card again.
        if (imageUrl != null && !kotlin.text.StringsKt.isBlank(imageUrl) && !imageUrl.equals("null")) {
            Object cardViewObj3 = this.cardView;
            if (cardViewObj3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
                throw null;
            }
            CardView cardView3 = (CardView) cardViewObj3;
            cardView3.setVisibility(0);

            Object imageViewObj = this.imageView;
            if (imageViewObj == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            ImageView imageView = (ImageView) imageViewObj;
            com.bumptech.glide.RequestManager glideContext = com.bumptech.glide.Glide.with(imageView.getContext());
            Object getOptions = NetworkConfig.requestOptions;

            Object imageViewObj2 = this.imageView;
            if (imageViewObj2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            ImageView imageView2 = (ImageView) imageViewObj2;
            Context context2 = imageView2.getContext();
            String baseUrl = NetworkConfig.getApiBaseUrl(context2);

            // The URL is the API base URL followed by "img/banner/" and the file name; for
            // example, "promo.png" gives base + "img/banner/promo.png". SheetHolder is attached as
            // the request listener.
            com.bumptech.glide.RequestBuilder request = glideContext.load(baseUrl + "img/banner/" + imageUrl).listener(new SheetHolder(this));

            Object imageViewObj3 = this.imageView;
            if (imageViewObj3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            ImageView imageView3 = (ImageView) imageViewObj3;
            request.into(imageView3);
        } else {
            Object cardViewObj4 = this.cardView;
            if (cardViewObj4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
                throw null;
            }
            CardView cardView4 = (CardView) cardViewObj4;
            cardView4.setVisibility(8);
        }

        // Wraps the caller's HTML, inserted unchanged between the body tags, in a page with a
        // fixed-scale viewport, the Inter web font, zero margins and 14px/20px text, then encodes
        // it as UTF-8 bytes.
        byte[] info = String.join("", 
                "<html lang=\"en\">\n" + "<head>\n" + "<meta charset=\"UTF-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, " +
                        "user-scalable=no, initial-scale=1.0, maximum-scale=1.0," +
                        " minimum-scale=1.0\"/>\n" +
                        "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" />" +
                        "</head>\n" +
                        "<link rel=\"preconnect\" href=\"https://fonts.googleapis.com\">" +
                        "<link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" " +
                        "crossorigin>" +
                        "<link href=\"https://fonts.googleapis.com/css2?family=Inter&" +
                        "display=swap\" rel=\"stylesheet\">" +
                        "<style>" +
                        "html, body {" +
                        "margin: 0px;" +
                        "padding: 0px;" +
                        "font-family: 'Inter', sans-serif;" +
                        "font-size: 14px;" +
                        "line-height: 20px;" +
                        "}" +
                        "</style>" +
                        "<body>\n",
                htmlContent,
                "</body>\n" +
                        "</html>")
                .getBytes(kotlin.text.Charsets.UTF_8);
        info.getClass();

        int encode = 1;
        // Sending the page as base64 avoids the escaping loadData otherwise needs for characters
        // such as '#' and '%' in the HTML.
        String encoded = Base64.encodeToString(info, encode);

        Object webViewObj2 = this.webView;
        if (webViewObj2 != null) {
            WebView webView3 = (WebView) webViewObj2;
            webView3.loadData(encoded,  "text/html",  "base64");
        }
    }

    /**
     * Leaves every field null, so the only usable entry point is showInfo (directly or through
     * setInfo).
     */
    public InfoSheet(Context context) {
        super(context);
    }

    /** Shows an information entry (title, image URL, HTML content). */
    public void setInfo(String title, String imageUrl, String htmlContent) {
        showInfo(title, imageUrl, htmlContent);
    }
}
