/*
 * Supplies X.509 trust managers that also act as hostname verifiers, and checks certificate chains
 * passed in from native code. getTrustManager picks between two lazily created singletons: a
 * BundledTrustManager combining the platform default trust managers with CA certificates from
 * CertificateLoader, or a plain AllowAllTrustManager once enableCustomTrust has been called.
 * verifyCertChainWithServerDomainName parses a length-prefixed buffer of certificates, matches the
 * leaf subject against a domain and validates the chain with the bundled manager. sendCertReport
 * passes certificate error details to native command 1501.
 */
package com.quanorix.nativeapi.common;

import com.quanorix.framework.proguard.KeepName;
import com.quanorix.framework.proguard.NotShrinkable;
import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.CertificateLoader;
import unnamed.KeyStoreManager;
import unnamed.Logger2;
import unnamed.TlvWriter;

public class TrustManagers {

    /**
     * Holds the BundledTrustManager instance; it stays null when construction fails, and
     * construction is retried on the next call.
     */
    static public AllowAllTrustManager systemTrustManager;
    static public AllowAllTrustManager customTrustManager;
    /**
     * Set only by enableCustomTrust and never cleared here; it switches getTrustManager to the
     * accept-all manager and makes chain verification return true.
     */
    static public boolean useCustomTrust;

    /**
     * Base type for both managers. Its checks do nothing, it reports no accepted issuers, and
     * verify returns true for every host name.
     */
    public static class AllowAllTrustManager implements X509TrustManager, HostnameVerifier {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }

    }

    public static class BundledTrustManager extends AllowAllTrustManager {

        public List<X509TrustManager> trustManagers = new ArrayList<>();

        /**
         * Order matters: the platform managers are added before the bundled ones, so
         * checkServerTrusted tries the platform trust store first.
         */
        public BundledTrustManager() throws KeyStoreException, NoSuchAlgorithmException, IOException, CertificateException {
            loadDefaultTrustManagers();
            loadBundledCertificates();
        }

        public final void loadBundledCertificates() throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
            KeyStoreManager kksm = new KeyStoreManager(KeyStoreManager.KeyStoreType.DEFAULT);
            List<X509Certificate> bundledCertificates = CertificateLoader.loadCaCertificates();
            final String aliasPrefix = "BUNDLED_ESET_CA";
            int i = 0;
            for (X509Certificate cert : bundledCertificates) {
                String alias = (i > 0) ? (aliasPrefix + i) : aliasPrefix; // index suffix from the second certificate on
                kksm.addCertificate(alias, cert);
                i++;
            }
            // A trust manager factory over the key store is added only when at least one bundled
            // certificate was loaded.
            if (!bundledCertificates.isEmpty()) {
                for (TrustManager trustManager : kksm.createTrustManagerFactory().getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        trustManagers.add((X509TrustManager) trustManager);
                    }
                }
            }
        }

        public final void loadDefaultTrustManagers() throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store.
            tmf.init((KeyStore) null);
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) trustManager);
                }
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        /**
         * The chain is accepted as soon as one delegate accepts it. Only when every delegate
         * rejected it is the last CertificateException rethrown. Other exception types from a
         * delegate propagate at once.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            boolean trusted = false;
            CertificateException excToThrow = null;
            for (X509TrustManager trustManager : trustManagers) {
                try {
                    trustManager.checkServerTrusted(chain, authType);
                    trusted = true;
                } catch (CertificateException e) {
                    // keep track of potential exception
                    excToThrow = e;
                    continue;
                }
                break;
            }
            if(excToThrow != null && !trusted){
                throw excToThrow;
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Union of the issuers accepted by every delegate, in delegate order.
            ArrayList<X509Certificate> list = new ArrayList<>();
            for (X509TrustManager trustManager : trustManagers) {
                Collections.addAll(list, trustManager.getAcceptedIssuers());
            }
            return list.toArray(new X509Certificate[list.size()]);
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Host names are checked with the platform's default HttpsURLConnection verifier
            // rather than accepted outright.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }

    }

    public static AllowAllTrustManager getTrustManager() {
        return useCustomTrust ? getCustomTrustManager() : getBundledTrustManager();
    }

    /**
     * Returns null when construction throws, e.g. if the key store or certificates cannot be
     * loaded; the exception is logged.
     */
    public static AllowAllTrustManager getBundledTrustManager() {
        if (systemTrustManager == null) {
            try {
                systemTrustManager = new BundledTrustManager();
            } catch (Exception exception) {
                Logger2.logError(TrustManagers.class, "${955}", exception);
            }
        }
        return systemTrustManager;
    }

    public static AllowAllTrustManager getCustomTrustManager() {
        if (customTrustManager == null) {
            try {
                customTrustManager = new AllowAllTrustManager();
            } catch (Exception exception) {
                Logger2.logError(TrustManagers.class, "${956}", exception);
            }
        }
        return customTrustManager;
    }

    public static void enableCustomTrust(){
        useCustomTrust = true;
    }

    @KeepName
    @NotShrinkable
    public static boolean verifyCertChainWithServerDomainName(byte[] certs, String securityDomain) {
        List<X509Certificate> certChain = parseCertificates(certs);
        boolean result = useCustomTrust;
        if (certChain.size() >= 1) {
            AllowAllTrustManager trustManager = getBundledTrustManager();
            if (trustManager != null) {
                String cn = certChain.get(0).getSubjectDN().getName().toLowerCase();
                String domain = securityDomain.toLowerCase();
                if(cn.contains(domain)) {
                    try {
                        X509Certificate[] chain = new X509Certificate[certChain.size()];
                        certChain.toArray(chain);
                        // The certificate type, "X.509" for these certificates, is passed as
                        // authType; any failure is swallowed and leaves the result as it was.
                        trustManager.checkServerTrusted(chain, chain[0].getType());
                        result = true;
                    } catch (Throwable ex) {
                    }
                }
            }
        }
        return result;
    }

    public static void sendEmptyCertReport() {
        sendCertReport(null, 0, null, null);
    }

    public static void sendCertReport(String hash, int errorNumber, String certChain, String hostName) {
        TlvWriter writer = new TlvWriter()
                .putString(Flags.HASH, hash)
                .putInt(Flags.ERROR_NUMBER, errorNumber)
                .putString(Flags.CERT_CHAIN, certChain)
                .putString(Flags.HOST_NAME, hostName);
        NativeCommandHandler.executeForResponse(1501, writer);
    }

    /**
     * Returns 0 when fewer than 4 bytes remain at offset. For example, the bytes 10 02 00 00 read
     * as 0x0210, that is 528.
     */
    public static int readLittleEndianInt(byte[] b, int offset) {
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b);
        bb.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        return (b.length - 4 >= offset) ? bb.getInt(offset) : 0;
    }

    /**
     * Records are a 4-byte little-endian length followed by that many DER bytes. For a 504-byte
     * buffer holding one 500-byte certificate, the first length is 500, 0+500 < 504 lets bytes 4
     * to 503 be parsed, then pos becomes 504 and the next read yields 0, which ends the loop. A
     * zero length stops parsing, and any parse error returns the certificates read so far.
     */
    public static List<X509Certificate> parseCertificates(byte[] certificates) {
        List<X509Certificate> result = new LinkedList<>();

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // each certificate is prefixed by its length as a little-endian int
            int pos = 0;
            int length = readLittleEndianInt(certificates, pos);
            while (length > 0 && pos + length < certificates.length) {
                X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certificates, pos + 4, length));
                result.add(cert);
                pos += length + 4;
                length = readLittleEndianInt(certificates, pos);
            }
        } catch (Throwable throwable) {
        }

        return result;
    }

    /**
     * TLV keys used by sendCertReport.
     */
    public interface Flags {
        int HASH = 1;
        int ERROR_NUMBER = 2;
        int CERT_CHAIN = 3;
        int HOST_NAME = 4;
    }
}
