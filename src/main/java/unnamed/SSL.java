/*
 * Builds a TLS socket factory that trusts only the X.509 certificates it is given, and returns it
 * together with the trust manager built from them. The certificates go into an empty in-memory key
 * store. That store feeds the platform's default trust manager factory. When both a BKS stream and
 * a password are passed, that key store also supplies client keys for the TLS context. Any failure
 * along the way surfaces as one IllegalStateException that keeps the cause.
 */
package unnamed;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up that trusts the given certificates, optionally presenting a client key from a BKS file.
 */
public class SSL {

    /**
     * Carries the socket factory with the trust manager it was built from, so a caller can pass
     * both on as a pair.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; without a load call, setting entries
            // throws KeyStoreException.
            trustStore.load(null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certificates.length; i++) {
                Certificate certificate = factory.generateCertificate(certificates[i]);
                // Aliases follow the array index ("certificate0", "certificate1", ...), so each
                // input gets its own entry; an empty array leaves the store with no entries.
                trustStore.setCertificateEntry("certificate" + i, certificate);
                // Each stream is closed here once read, so the caller hands over ownership of it.
                certificates[i].close();
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(trustStore);
            X509TrustManager trustManager = null;
            // If the factory returned more than one X509TrustManager, the last one found is kept.
            for (TrustManager manager : trustFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) trustManager = (X509TrustManager) manager;
            }

            KeyManager[] keyManagers = null;
            // Client keys are set up only when both are non-null; otherwise null goes to init and
            // no key from a file is presented.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password opens the store and unlocks its keys.
                keyFactory.init(clientStore, password.toCharArray());
                keyManagers = keyFactory.getKeyManagers();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null random source lets the provider choose its default.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sslSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("SSL set-up failed", e);
        }
    }
}
