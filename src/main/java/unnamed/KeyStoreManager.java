/*
 * Wraps a lazily loaded KeyStore of the configured type and builds trust managers from it.
 * getKeyStore creates and loads the store on first use, and createTrustManagerFactory initializes
 * a default-algorithm TrustManagerFactory with that store. addCertificate and getEntry2 serialize
 * their store access through one static lock shared by all instances.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import javax.inject.Inject;
import javax.net.ssl.TrustManagerFactory;

public class KeyStoreManager {

    /**
     * Being static, the lock serializes certificate access across every instance, even instances
     * of different store types.
     */
    public final static Object lock = new Object();

    /**
     * Supported key store types
     */
    public enum KeyStoreType {
        /**
         * Each constant holds the type string passed to KeyStore.getInstance.
         */
        DEFAULT("AndroidKeyStore"),
        PKCS12("PKCS12"),
        CA_STORE("AndroidCAStore");

        @NonNull
        public String providerName;

        KeyStoreType(@NonNull String providerName) {
            this.providerName = providerName;
        }

        @NonNull
        public String getProviderName() {
            return providerName;
        }
    }

    public KeyStoreType storeType;
    public KeyStore keyStore;

    @Inject
    public KeyStoreManager(@NonNull KeyStoreType storeType) {
        this.storeType = storeType;
    }

    /**
     * Loads all certificates from the key store to trustManagerFactory
     *
     * @return trustManagerFactory with all certificates from key store
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     */
    public TrustManagerFactory createTrustManagerFactory() throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

        // The factory trusts the certificates the store holds at this moment.
        trustManagerFactory.init(getKeyStore());

        return trustManagerFactory;
    }

    public final KeyStore getKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        // The store is created on first use and then reused; load(null) reads no stream, so a
        // PKCS12 store starts empty, while the Android store types expose their system-held
        // contents.
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(storeType.getProviderName());
            keyStore.load(null);
        }

        return keyStore;
    }

    public final void addCertificate(String alias, Certificate certificate) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        synchronized (lock) {
            // For an alias that already holds a trusted certificate, the new certificate replaces
            // the old one.
            getKeyStore().setCertificateEntry(alias, certificate);
        }
    }

    public final KeyStore.Entry getEntry2(String alias) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, IOException {
        synchronized (lock) {
            // No protection parameter is passed, and KeyStore.getEntry returns null when the alias
            // does not exist.
            return getKeyStore().getEntry(alias, null);
        }
    }
}
