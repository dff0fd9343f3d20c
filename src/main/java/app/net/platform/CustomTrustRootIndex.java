/*
 * Finds the trusted CA certificate for a certificate by reflectively calling a lookup method on a
 * trust manager. The method and the trust manager are fixed at construction, and equality and
 * hashing depend on exactly that pair.
 */
package app.net.platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 自定义信任根证书颁发机构管理
 *
 */
public final class CustomTrustRootIndex implements mf.d_2 {
    public final Method findByIssuerAndSignatureMethod;
    public final X509TrustManager trustManager;

    @Override
    public final X509Certificate a(X509Certificate cert) {
        try {
            // The invoked method should return a TrustAnchor or null; the anchor's trusted
            // certificate is the result.
            Object anchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
            if (anchor == null) {
                return null;
            }
            return ((TrustAnchor) anchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            // An inaccessible method is treated as a setup error and not as a missing issuer.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            // Any exception thrown inside the lookup method counts as no issuer found.
            return null;
        }
    }

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomTrustRootIndex)
                || !this.trustManager.equals(((CustomTrustRootIndex) o).trustManager)
                || !this.findByIssuerAndSignatureMethod.equals(((CustomTrustRootIndex) o).findByIssuerAndSignatureMethod)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Combines both fields that equals compares, so equal indexes hash alike.
        return (this.trustManager.hashCode() * 31) + this.findByIssuerAndSignatureMethod.hashCode();
    }

    @Override
    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
