/*
 * Reads each file in the app's "ca" asset folder and parses it as an X.509 certificate, returning
 * the ones that parse. A failure on one file is logged and that file is skipped. Any other failure
 * is logged and ends the scan, keeping the certificates found so far.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.LinkedList;
import java.util.List;

/**
 * Certificate Loader loads the CA certificates bundled in the assets.
 */
public class CertificateLoader {

    /**
     * Loads list of CA certificates from the "ca" assets folder.
     *
     * @return List of CA certificates.
     */
    public static List<X509Certificate> loadCaCertificates() {
        List<X509Certificate> certificates = new LinkedList<>();
        try {
            AssetManager am = ProviderHolder.getProvider().getApplicationContext().getResources().getAssets();
            String[] cafiles = am.list("ca");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (String ca: cafiles) {
                // Opened through ResourceLocaleUtils; if the stream is null, the file is skipped.
                InputStream cacert = ResourceLocaleUtils.openAsset(am, "ca" + "/" + ca);

                if (cacert != null) {
                    try {
                        Certificate certificate = cf.generateCertificate(cacert);
                        // A parsed certificate that is not an X509Certificate is dropped.
                        if (certificate instanceof X509Certificate) {
                            certificates.add((X509Certificate) certificate);
                        }
                    } catch (Throwable ex) {
                        Logger2.logWarningValues(CertificateLoader.class, "${1346}", ca, ex);
                    } finally {
                        // The stream is closed in finally whether parsing succeeded or threw.
                        cacert.close();
                    }
                }
            }
        } catch (Throwable ex) {
            Logger2.logErrorValues(CertificateLoader.class, "${1347}", ex);
        }
        return certificates;
    }


}
