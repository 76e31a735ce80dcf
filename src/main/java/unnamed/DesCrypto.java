/*
 * DES-encrypts and decrypts strings with a key built from the UTF-8 bytes of a key string. encrypt
 * chains encryptBytes and encode, producing URL-encoded Base64 text, while decryptBytes
 * Base64-decodes its input before decrypting. Each method catches any exception, logs it and
 * returns null instead of throwing.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {

    public static byte[] encryptBytes(String key, String data) {
        byte[] ret = null;
        try {
            Cipher cipher = Cipher.getInstance("DES");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when there are
            // fewer than 8, which is logged and leaves the result null.
            SecretKey k = factory.generateSecret(new DESKeySpec(key.getBytes("UTF8")));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, k);
            ret = cipher.doFinal(data.getBytes("UTF8"));
        } catch (Exception e0) {
            Logger2.logErrorValues(DesCrypto.class, "${1345}", e0);
        }

        return ret;
    }

    public static byte[] decryptBytes(String key, String data) {
        byte[] ret = null;
        try {
            Cipher cipher = Cipher.getInstance("DES");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey k = factory.generateSecret(new DESKeySpec(key.getBytes("UTF8")));
            // Mode 2 is Cipher.DECRYPT_MODE; Base64 flag 2 is NO_WRAP.
            cipher.init(2, k);
            ret = cipher.doFinal(Base64.decode(data, 2));
        } catch (Exception e0) {
            Logger2.logErrorValues(DesCrypto.class, "${1344}", e0);
        }

        return ret;
    }

    public static String encode(byte[] data) {
        String ret = null;
        try {
            // Flag 2 is NO_WRAP, so the Base64 text has no line breaks; URL encoding then escapes
            // characters such as '+', '/' and '='.
            byte[] bytes = Base64.encode(data, 2);
            ret = URLEncoder.encode(new String(bytes), "UTF-8");
        } catch (Exception e0) {
            Logger2.logErrorValues(DesCrypto.class, "${1343}", e0);
        }

        return ret;
    }

    public static String encrypt(String key, String data) {
        String ret = null;
        try {
            byte[] bytes = encryptBytes(key, data);
            // A failed encryption leaves the result null rather than encoding anything.
            if (bytes != null) {
                ret = encode(bytes);
            }
        } catch (Exception e0) {
            Logger2.logErrorValues(DesCrypto.class, "${1342}", e0);
        }

        return ret;
    }

    @Nullable
    public static String decrypt(String key, @NonNull String data) {
        String ret = null;
        try {
            byte[] bytes = decryptBytes(key, data);
            // Decodes with the platform default charset; if decryptBytes returned null, new String
            // throws, which is caught and logged, so the result is null.
            ret = new String(bytes);
        } catch (Exception e0) {
            Logger2.logErrorValues(DesCrypto.class, "${1341}", e0);
        }

        return ret;
    }
}
