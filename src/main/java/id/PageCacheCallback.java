package id;

import android.content.Context;

import ee.SuspendFunction2;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import le.MappedSequence;
import le.MatchSequence;
import le.Sequences;

import me.Charsets;
import me.Regex;
import me.StringUtils;

import ads.DispatchFunction;

import oe.CoroutineUtilsKt;

import qd.Unit;

import xe.ResponseBody;

import android.support.v4.media.session.FileUtils;

import com.bumptech.glide.Results;

/**
 * Caches a fetched page with its assets and posts the HTML, with any cached CSS inlined, to
 * errorData.
 */
public final class PageCacheCallback implements SuspendFunction2 {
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
            str = responseBody.string();
        } else {
            str = null;
        }
        // An empty body is treated like a failed call; with no throwable the message becomes the
        // text "null".
        if (str == null || str.length() == 0) {
            String message;
            if (th != null) {
                message = th.getMessage();
            } else {
                message = str2;
            }
            String message2 = String.valueOf(message);
            String message3 = message2;
            fragment.getMainViewModel().postResult(Results.error(message3, "Error Response"));
        } else {
            TransactionViewModel transactionViewModel = viewModel;
            Context context = transactionViewModel.context;
            File file = new File(context.getCacheDir(), "sp_webview_cache.html");
            File file2 = new File(context.getCacheDir(), "webview/css");
            File file3 = new File(context.getCacheDir(), "webview/js");
            // Collects every quoted href or src attribute value so the assets can be copied before
            // the page is saved.
            String str3 = "(href|src)=\"([^\"]+)\"";
            Regex regex = new Regex(str3);
            MatchSequence findAll = Regex.findAll(regex, str);
            DispatchFunction dispatchFunction = new DispatchFunction(9);
            List list = Sequences.toList(new MappedSequence(findAll, dispatchFunction, 1));
            ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
            AssetCacheCopier assetCacheCopier = new AssetCacheCopier(list, concurrentLinkedQueue, file2, file3, transactionViewModel, url, title, null);
            // Blocks this thread until all assets are copied, so the CSS file read below is
            // complete.
            CoroutineUtilsKt.runBlocking(assetCacheCopier);
            File file4 = new File(context.getCacheDir(), "sp_webview_cache_modified.html");
            File file5 = new File(context.getCacheDir(), "sp_webview_metadata.txt");
            FileUtils.writeText(file, str);
            String string;
            // The metadata file holds the cache time in epoch milliseconds.
            string = String.valueOf(System.currentTimeMillis());
            FileUtils.writeText(file5, string);
            String str4;
            if (file2.exists()) {
                Charset charset = Charsets.UTF_8;
                str4 = FileUtils.readText(file2, charset);
            } else {
                str4 = "";
            }
            // The CSS is inlined only when the page has a closing head tag; if not, the page is
            // saved unchanged.
            if (str4.length() > 0) {
                str = StringUtils.replace(str, "</head>", "<style>" + str4 + "</style></head>");
            }
            FileUtils.writeText(file4, str);
            // setValue must run on the main thread, unlike postValue used for the error path.
            transactionViewModel.errorData.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
