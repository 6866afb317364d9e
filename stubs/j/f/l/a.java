// Stand-in for RxHttp's SSL helper: the socket factory and trust manager of the platform's
// default trust.
package j.f.l;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class a {

    /** SSL parameters for OkHttpClient.Builder.sslSocketFactory. */
    public static class c_2 {
        public SSLSocketFactory a;
        public X509TrustManager b;
    }

    public static c_2 c() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager in the default trust");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {trustManager}, null);
            c_2 params = new c_2();
            params.a = context.getSocketFactory();
            params.b = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot set up the default SSL parameters", e);
        }
    }
}
