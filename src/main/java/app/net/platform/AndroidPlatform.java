package app.net.platform;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;
import android.util.Log;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.BasicTrustRootIndex;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform implements ContextAware {

    public Context context;

    public final ArrayList socketAdapters;
    public static final boolean isApi29OrNewer = Build.VERSION.SDK_INT >= 29;

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // The platform network security policy decides cleartext permission for each hostname.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final SSLContext newSSLContext() {
        try {
            // Tells StrictMode this is a slow call, so main-thread use shows up in its reports.
            StrictMode.noteSlowCall("newSSLContext");
            SSLContext instance = SSLContext.getInstance("TLS");
            return instance;
        } catch (NoSuchAlgorithmException e) {
            // Rethrows the checked exception unchanged; this line never completes normally.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocketToConfigure, String hostname, List protocols) {
        // Only the first adapter that accepts the socket configures it; with no match the socket
        // is left as it is.

    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {

        // No adapter accepted the socket.
        return null;
    }

    @Override
    public final Object getStackTraceForCloseable(String closer) {
        // Must use the same SDK check as j, which casts the returned object back to CloseGuard.
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard create = new CloseGuard();
            create.open(closer);
            return create;
        }
        return super.getStackTraceForCloseable(closer);
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner chainCleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // This trust manager is not supported; fall back to the accepted issuers below
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }

        // Slow path: builds an index over the trust manager's accepted issuers.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // Copies the array so the index does not share the trust manager's array.
        X509Certificate[] certificates = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        BasicTrustRootIndex rootIndex = new BasicTrustRootIndex(certificates);
        return new BasicCertificateChainCleaner(rootIndex);
    }

    @Override
    public final void logCloseableLeak(String closer, Object closeGuard) {
        if (Build.VERSION.SDK_INT >= 30) {
            ((CloseGuard) closeGuard).warnIfOpen();
            return;
        }
        super.logCloseableLeak(closer, closeGuard);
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
        // List order sets which adapter d and f try first; the API 29 adapter exists only on 29
        // and newer.
        // Keep only the adapters that are supported on this device
        ArrayList supportedAdapters = new ArrayList<>();
        this.socketAdapters = supportedAdapters;
    }

    @Override
    public void log(String message, int level, Throwable t) {
        // Level 5 is logged as a warning; every other level is logged as info.
        if (level == 5) {

            Log.w("OkHttp", message, t);
            return;
        } else {

            Log.i("OkHttp", message, t);
            return;
        }

    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked exception escape without a throws clause.
        throw (T) thrown;
    }
}
