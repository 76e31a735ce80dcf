/*
 * Signs and verifies byte arrays with an RSA key pair kept in the Android Keystore under one fixed
 * alias. sign and verify each call getOrCreateKeyPair. That method looks the alias up through
 * keyStore and, when nothing is found, generates the pair with a spec chosen by API level, then
 * rebuilds the pair from the stored entry. Both key specs allow SHA-512 RSA signing, which matches
 * the SHA512withRSA signatures made in sign and verify. Failures never leave sign or verify: they
 * are logged and become an empty signature or false.
 */
package unnamed;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

//
// key lookup and generation are guarded by the static {@link #LOCK},
// signing and verification are synchronized on the instance itself
//
public class KeystoreSigner {

    private static final String GENERIC_DATA_RSA_SIGNATURE_ALIAS = "GENERIC_DATA_RSA_SIGNATURE_ALIAS";

    public static final Object LOCK = new Object();

    public KeyStoreManager keyStore = new KeyStoreManager(KeyStoreManager.KeyStoreType.DEFAULT);

    /**
     * @return keypair if created/loaded
     */
    @Nullable
    public final KeyPair getOrCreateKeyPair() throws Exception {
        // The lock is static, so two instances cannot both find the alias missing and generate the
        // key twice. sign and verify take the instance monitor first and this lock second, always
        // in that order.
        synchronized (LOCK)
        {
            KeyStore.Entry loadedEntry = keyStore.getEntry2(GENERIC_DATA_RSA_SIGNATURE_ALIAS);
            KeyPair cKeyPair = null;

            if (loadedEntry == null)
            {
                // The provider name makes the generator store the new pair in the Android Keystore
                // under the alias in the spec, which is why the entry is looked up again after
                // generation.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", getProviderName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    initMarshmallowKeyGen(kpg);
                }
                else
                {
                    initLegacyKeyGen(kpg);
                }

                // If the lookup below still finds no entry, this freshly generated pair is what
                // gets returned.
                cKeyPair = kpg.genKeyPair();
                loadedEntry = keyStore.getEntry2(GENERIC_DATA_RSA_SIGNATURE_ALIAS);
            }

            if (loadedEntry != null)
            {
                // The casts assume the alias holds a private key entry; any other entry type
                // throws ClassCastException, which sign and verify catch and log.
                PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) loadedEntry).getPrivateKey();
                PublicKey publicKey = ((KeyStore.PrivateKeyEntry) loadedEntry).getCertificate().getPublicKey();
                cKeyPair = new KeyPair(publicKey, privateKey);
            }

            return cKeyPair;
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void initLegacyKeyGen(@NonNull KeyPairGenerator kpg) throws InvalidAlgorithmParameterException
    {
        // The legacy spec needs a certificate subject, serial and validity window; the window runs
        // from now until five calendar years later.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 5);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(ServiceLocator.getAppContext())
                .setAlias(GENERIC_DATA_RSA_SIGNATURE_ALIAS)
                .setSubject(new X500Principal("CN=" + GENERIC_DATA_RSA_SIGNATURE_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        kpg.initialize(spec);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public final void initMarshmallowKeyGen(@NonNull KeyPairGenerator kpg) throws InvalidAlgorithmParameterException
    {
        KeyGenParameterSpec spec;
        // Keystore keys are limited to the purposes, digests and paddings set here, which match
        // the PKCS#1 SHA512withRSA signatures in sign and verify; changing one side alone makes
        // initSign or initVerify fail.
        spec = new KeyGenParameterSpec.Builder(
                GENERIC_DATA_RSA_SIGNATURE_ALIAS, KeyProperties.PURPOSE_SIGN| KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA512)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .build();
        kpg.initialize(spec);
    }

    @NonNull
    public final String getProviderName()
    {
        return "AndroidKeyStore";
    }

    /**
     * Signs provided data with the private key
     * @return  non-null but possibly empty signature
     */
    @WorkerThread
    public synchronized byte[] sign(byte[] data)
    {
        // Starting with an empty array means a missing key or any exception yields a non-null,
        // zero-length result instead of null.
        byte[] encrypted = new byte[0];

        try
        {
            KeyPair keyPair = getOrCreateKeyPair();
            if (keyPair != null)
            {
                PrivateKey pvtKey = keyPair.getPrivate();

                Signature sig = Signature.getInstance("SHA512withRSA");
                sig.initSign(pvtKey);
                sig.update(data);
                encrypted = sig.sign();
            }
        }
        catch (Throwable ex)
        {
           // Throwable is caught, so errors as well as exceptions end here and the method still
           // returns.
           ActivityLogger.newEntry().withThrowable(ex).logError("${817}");
        }

        return encrypted;
    }

    /**
     * Verifies the signature of provided data with the public key
     * @return {@code true} if there's pvt/pub key pair and signature is "OK"
     */
    @WorkerThread
    public synchronized boolean verify(byte[] data, byte[] signature)
    {
        boolean verified = false;

        try
        {
            // Like sign, this generates a key pair first if none exists yet.
            KeyPair keyPair = getOrCreateKeyPair();
            if (keyPair != null)
            {
                Signature sig;
                sig = Signature.getInstance("SHA512withRSA");
                sig.initVerify(keyPair.getPublic());
                sig.update(data);
                verified = sig.verify(signature);
            }
        }
        catch (Throwable ex)
        {
            ActivityLogger.newEntry().withThrowable(ex).logError("${818}");
        }

        return verified;
    }
}
