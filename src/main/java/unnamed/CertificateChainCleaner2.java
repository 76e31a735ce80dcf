/*
 * Rebuilds a presented certificate chain into a path from the first certificate toward a trusted
 * root. Each step first asks the trust-root finder for a trusted certificate for the last one in
 * the path. Failing that, it searches the remaining presented certificates for one whose signature
 * verifies. The walk stops at a self-signed trusted certificate. After a trusted one has been
 * seen, it also ends when no further signer is found. Otherwise it throws
 * SSLPeerUnverifiedException, as it does after nine steps.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner2 extends CertificateChainCleaner {
    public final CertificateProcessor trustRootFinder;

    public CertificateChainCleaner2(CertificateProcessor trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first certificate of the chain starts the path; removeFirst throws on an empty
        // chain.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Caps the walk at nine steps so a looping or overlong chain ends in the exception below.
        for (int c = 0; c < 9; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = trustRootFinder.processCertificate(toVerify);
            if (trustedCert != null) {
                // Append a  trusted certificate.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // If this is self-signed, stop.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                // Append the next certificate.
                boolean found = false;
                for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                    X509Certificate signingCert = (X509Certificate) i.next();
                    if (verifySignedBy(toVerify, signingCert)) {
                        // Removing the signer from the queue keeps it from being matched and
                        // appended a second time.
                        i.remove();
                        result.add(signingCert);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // A path that already reached a trusted, non-self-signed certificate is
                    // accepted as is.
                    if (foundTrustedCertificate){
                        return result;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The issuer/subject name check rejects mismatches before the costlier signature
        // verification.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }

        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Two cleaners are equal when their trust-root finders are equal, matching hashCode below.
        return other instanceof CertificateChainCleaner2 && ((CertificateChainCleaner2) other).trustRootFinder
                .equals(trustRootFinder);
    }

    @Override
    public int hashCode() {
        return trustRootFinder.hashCode();
    }
}
