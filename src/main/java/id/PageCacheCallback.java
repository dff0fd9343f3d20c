/*
 * Handles the result of a page download, given the response body and a throwable. An empty or
 * missing body is reported as an error JSON through the auth view model. Otherwise it collects the
 * href and src values, blocks while AssetCacheCopier processes them, and saves the raw page and a
 * timestamp in the cache directory. It then inlines the css file's text before the closing head
 * tag, writes that modified copy, and posts the page to errorData. FragmentResultCallback mode 7
 * later loads the modified copy.
 */
package id;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ads.DispatchFunction;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import okhttp3.ResponseBody;


import app.util.ErrorReportsKt;

public final class PageCacheCallback implements Function2 {
    public final TransactionViewModel viewModel;
    public final String url;
    public final String title;
    public final WebViewHomeFragment fragment;

    public PageCacheCallback(TransactionViewModel viewModel, String url, String title, WebViewHomeFragment fragment) {
        this.viewModel = viewModel;
        this.url = url;
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        ResponseBody responseBody = (ResponseBody) obj;
        Throwable th = (Throwable) obj2;
        String str2 = null;
        if (responseBody != null) {
            try {
                // string() reads the whole body; invoke cannot throw checked exceptions, so the
                // IOException is rethrown unchecked.
                str = responseBody.string();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        } else {
            str = null;
        }
        // An empty body is treated the same as a missing one.
        if (str == null || str.length() == 0) {
            String message;
            if (th != null) {
                message = th.getMessage();
            } else {
                // str2 is always null, so with neither a body nor a throwable the reported message
                // is the text "null".
                message = str2;
            }
            String message2 = String.valueOf(message);
            String message3 = message2;
            fragment.getAuthViewModel().setResponse(ErrorReportsKt.jsonObjectOf(message3, "Error Response"));
        } else {
            TransactionViewModel transactionViewModel = viewModel;
            Context context = transactionViewModel.context;
            File file = new File(context.getCacheDir(), "sp_webview_cache.html");
            // Both paths are given to the copier, and the css path is read back below as one text
            // file.
            File file2 = new File(context.getCacheDir(), "webview/css");
            File file3 = new File(context.getCacheDir(), "webview/js");
            // Group 2 captures the quoted value; for example, src="app.js" yields app.js.
            String str3 = "(href|src)=\"([^\"]+)\"";
            Regex regex = new Regex(str3);
            Sequence findAll = regex.findAll(str, 0);
            DispatchFunction dispatchFunction = new DispatchFunction(9);
            List list = SequencesKt.toList(SequencesKt.map(findAll, dispatchFunction));
            ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
            AssetCacheCopier assetCacheCopier = new AssetCacheCopier(list, concurrentLinkedQueue, file2, file3, transactionViewModel, url, title, null);
            try {
                // runBlocking holds this thread until the copier finishes, so whatever it writes
                // is in place before the css file is read below.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, assetCacheCopier);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            File file4 = new File(context.getCacheDir(), "sp_webview_cache_modified.html");
            File file5 = new File(context.getCacheDir(), "sp_webview_metadata.txt");
            // The raw page is saved unchanged, and the metadata file gets the current time in
            // milliseconds.
            FilesKt.writeText(file, str, Charsets.UTF_8);
            String string;
            string = String.valueOf(System.currentTimeMillis());
            FilesKt.writeText(file5, string, Charsets.UTF_8);
            String str4;
            if (file2.exists()) {
                Charset charset = Charsets.UTF_8;
                str4 = FilesKt.readText(file2, charset);
            } else {
                str4 = "";
            }
            // The replacement is case-sensitive and changes every "</head>"; a page without one is
            // written unchanged.
            if (str4.length() > 0) {
                str = StringsKt.replace(str, "</head>", "<style>" + str4 + "</style></head>", false);
            }
            FilesKt.writeText(file4, str, Charsets.UTF_8);
            // Called on OkHttp's thread, so the page is posted to the main thread.
            transactionViewModel.errorData.postValue(str);
        }
        return Unit.INSTANCE;
    }
}
