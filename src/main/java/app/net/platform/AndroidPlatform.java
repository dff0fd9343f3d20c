/*
 * Supplies Android-specific versions of the networking superclass hooks. Cleartext checks go to
 * NetworkSecurityPolicy, and socket setup is handed to a list of socket adapters that is filtered
 * once at construction. Trust handling prefers X509TrustManagerExtensions and falls back to an
 * index built from the trust manager's accepted issuers. On API 30 and newer, close tracking uses
 * android.util.CloseGuard; older devices use the superclass behaviour. Log messages go to
 * android.util.Log.
 */
package app.net.platform;

import app.compat.n2_2;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;
import android.util.Log;

import app.net.platform.c_2;
import app.net.platform.e_2;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import jf.f_2;
import jf.i;
import jf.l_2;
import jf.n_2;
import jf.o_2;

public final class AndroidPlatform extends e_2 implements ContextAware {

    public Context context;

    /**
     * Holds only the adapters whose c() returned true at construction, kept in their original
     * order.
     */
    public final ArrayList socketAdapters;
    public static final boolean isApi29OrNewer = Build.VERSION.SDK_INT >= 29;

    @Override
    public final boolean h(String hostname) {
        // The answer is per host and comes from the app's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final SSLContext k() {
        try {
            StrictMode.noteSlowCall("newSSLContext");
            // The returned context is not initialised, so callers must call init on it before use.
            SSLContext instance = SSLContext.getInstance("TLS");
            return instance;
        } catch (NoSuchAlgorithmException e) {
            // sneakyThrow never returns normally; writing throw here only ends the method for the
            // type checker.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void d(SSLSocket sslSocketToConfigure, String hostname, List protocols) throws IOException, NoSuchMethodException {
        // Adapters are tried in list order: the first one whose a() accepts the socket configures
        // it and the rest are skipped. If none accepts the socket, it is left unchanged.
        for (Object adapter : this.socketAdapters) {
            o_2 provider = (o_2) adapter;
            if (provider.a(sslSocketToConfigure)) {
                provider.d(sslSocketToConfigure, hostname, protocols);
                return;
            }
        }

    }

    @Override
    public final String f(SSLSocket sslSocket) throws NoSuchMethodException {
        for (Object adapter : this.socketAdapters) {
            o_2 provider = (o_2) adapter;
            if (provider.a(sslSocket)) {
                return provider.b(sslSocket);
            }
        }

        // The result is null when no adapter accepts the socket.
        return null;
    }

    @Override
    public final Object g() {
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard create = n2_2.d();
            n2_2.m(create);
            return create;
        }
        return super.g();
    }

    @Override
    public final s8.a_2 c(X509TrustManager trustManager) {
        jf.c_2 chainCleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // This trust manager is not supported; fall back to the accepted issuers below
        }
        if (extensions != null) {
            chainCleaner = new jf.c_2(trustManager, extensions);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }

        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // The array is copied so the index does not hold the trust manager's own array.
        X509Certificate[] certificates = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        mf.b_2 rootIndex = new mf.b_2(certificates);
        return new mf.a_2(rootIndex);
    }

    @Override
    public final void j(String closer, Object closeGuard) {
        if (Build.VERSION.SDK_INT >= 30) {
            ((CloseGuard) closeGuard).warnIfOpen();
            return;
        }
        // Below API 30 the guard object came from super.g(), so the superclass handles it.
        super.j(closer, closeGuard);
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    public AndroidPlatform() {
        jf.b_2 api29Adapter = Build.VERSION.SDK_INT >= 29 ? new jf.b_2() : null;
        ArrayList adapters = rd.i.w(new o_2[]{api29Adapter, new n_2(f_2.f), new n_2(l_2.a), new n_2(i.a)});
        // Keep only the adapters that are supported on this device
        ArrayList supportedAdapters = new ArrayList<>();
        for (Object adapter : adapters) {
            if (((o_2) adapter).c()) {
                supportedAdapters.add(adapter);
            }
        }
        this.socketAdapters = supportedAdapters;
    }

    @Override
    public void i(String message, int level, Throwable t) {
        // Only level 5 is logged as a warning; every other level, errors included, is logged as
        // info.
        if (level == 5) {

            boolean ignored = c_2.e;
            Log.w("OkHttp", message, t);
            return;
        } else {

            boolean ignored = c_2.e;
            Log.i("OkHttp", message, t);
            return;
        }

    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked exception escape unwrapped. The RuntimeException return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
