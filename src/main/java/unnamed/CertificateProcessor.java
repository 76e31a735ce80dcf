package unnamed;

import java.security.cert.X509Certificate;

/**
 * Processes X.509 certificates.
 */
public interface CertificateProcessor {

    /**
     * Processes the certificate.
     *
     * @param certificate certificate to process
     * @return the processed certificate
     */
    X509Certificate processCertificate(X509Certificate certificate);
}
