/*
 * An abstract step that turns a peer certificate chain for a hostname into a cleaned list,
 * possibly throwing SSLPeerUnverifiedException. get asks the current Platform to build the
 * implementation for a trust manager.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static CertificateChainCleaner get(X509TrustManager trustManager) {
        return Platform.getInstance().buildCleaner(trustManager);
    }
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
