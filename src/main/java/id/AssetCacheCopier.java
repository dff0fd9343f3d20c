/*
 * Two-argument suspend lambda that runs as a coroutine body: invoke creates a fresh copy bound to
 * the continuation and runs invokeSuspend at once. The body empties both asset files, then walks
 * the links in order. It classifies each link by its lowercased path before any query string,
 * downloads .css and .js links resolved against url, and appends each body plus a newline to the
 * matching file. Other links are skipped without a log, and each link that succeeds is added to
 * the shared queue. The download blocks, so the caller's dispatcher decides which thread it
 * occupies.
 */
package id;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

/**
 * Copies the style sheets and scripts a cached page links to into the cache: every CSS file is
 * appended to cssFile and every script to jsFile, each link resolved against the page url. The
 * links copied are collected in the queue; a link that fails is logged and skipped.
 */
public final class AssetCacheCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List links;
    public final ConcurrentLinkedQueue copied;
    public final File cssFile;
    public final File jsFile;
    public final TransactionViewModel viewModel;
    public final String url;
    public final String title;

    public AssetCacheCopier(List links, ConcurrentLinkedQueue copied, File cssFile, File jsFile, TransactionViewModel viewModel, String url, String title, Continuation continuation) {
        super(2, continuation);
        this.links = links;
        this.copied = copied;
        this.cssFile = cssFile;
        this.jsFile = jsFile;
        this.viewModel = viewModel;
        this.url = url;
        this.title = title;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AssetCacheCopier(this.links, this.copied, this.cssFile, this.jsFile, this.viewModel, this.url, this.title, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AssetCacheCopier) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, which a suspend lambda body must
        // check before doing any work.
        ResultKt.throwOnFailure(result);
        // Each run starts from empty asset files, so a refreshed page does not keep old styles.
        this.cssFile.getParentFile().mkdirs();
        FilesKt.writeText(this.cssFile, "", StandardCharsets.UTF_8);
        FilesKt.writeText(this.jsFile, "", StandardCharsets.UTF_8);
        for (Object item : this.links) {
            String link = unquote(String.valueOf(item));
            // For example, styles/Main.CSS?v=3 gives styles/main.css and counts as CSS, while a
            // link ending in .json matches neither suffix and is skipped.
            String path = link.split("\\?")[0].toLowerCase();
            File target = path.endsWith(".css") ? this.cssFile : path.endsWith(".js") ? this.jsFile : null;
            if (target == null) {
                continue;
            }
            // A relative link resolves against the page: link css/a.css on a page at
            // app/index.html gives app/css/a.css on the same host. A malformed url or link throws
            // inside the try and is logged like a failed download.
            try (InputStream stream = new URL(new URL(this.url), link).openStream()) {
                String text = new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
                // The whole body is read before appendText runs, so a download that fails midway
                // appends nothing.
                FilesKt.appendText(target, text + "\n", StandardCharsets.UTF_8);
                // Only links whose text was appended are recorded, in their unquoted form.
                this.copied.add(link);
            } catch (Exception e) {
                Log.e("WebView", "Error caching CSS / JS : " + e);
            }
        }
        return Unit.INSTANCE;
    }

    // A link may still carry its attribute name and quotes, as in href="style.css".
    private static String unquote(String link) {
        int first = link.indexOf('"');
        int last = link.lastIndexOf('"');
        // For href="style.css" the text between the first and the last quote gives style.css; a
        // string without a pair of quotes is only trimmed.
        return first >= 0 && last > first ? link.substring(first + 1, last).trim() : link.trim();
    }
}
