/*
 * Derives a login and secret pair from credentials using two chained SHA-256 rounds with Base64.
 * The login is kept unchanged in first and the derived value goes in second.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;

public class DerivedKeyPair {

    public final String first;
    public final String second;

    public DerivedKeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static DerivedKeyPair fromCredentials(StringPair2 credentials) {
        return DerivedKeyPair.derive(credentials.getFirst(), credentials.getSecond());
    }

    /**
     * If any step throws, for example on a null login or password, the exception is logged and
     * null is returned, so callers must handle a null pair.
     */
    public static DerivedKeyPair derive(String login, String password) {
        DerivedKeyPair result = null;

        try {
            MessageDigest messageDigestPlain = MessageDigest.getInstance("SHA-256");

            // getBytes uses the platform default charset, so the bytes of non-ASCII credentials
            // depend on that charset.
            byte[] byteLogin = login.getBytes();
            byte[] bytePassword = password.getBytes();

            messageDigestPlain.update(byteLogin);
            messageDigestPlain.update(bytePassword);

            byte[] sha256Auth = messageDigestPlain.digest();
            // The public block is the 32-byte digest followed by the raw password, so an 8-byte
            // password gives 40 bytes. These bytes are then Base64-encoded without line breaks.
            byte[] rawPublic = new byte[sha256Auth.length + bytePassword.length];

            System.arraycopy(sha256Auth, 0, rawPublic, 0, sha256Auth.length);
            System.arraycopy(bytePassword, 0, rawPublic, sha256Auth.length, bytePassword.length);

            byte[] publicEnc64 = Base64.encodeToString(rawPublic, Base64.NO_WRAP).getBytes();

            // digest() resets the MessageDigest, so the second round hashes only the password and
            // then the Base64 text, without the login. The secret is the Base64 of that digest
            // followed by the Base64 public block.
            messageDigestPlain.update(bytePassword);
            messageDigestPlain.update(publicEnc64);
            sha256Auth = messageDigestPlain.digest();

            byte[] rawPrivate = new byte[sha256Auth.length + publicEnc64.length];

            System.arraycopy(sha256Auth, 0, rawPrivate, 0, sha256Auth.length);
            System.arraycopy(publicEnc64, 0, rawPrivate, sha256Auth.length, publicEnc64.length);

            String privateEnc64 = Base64.encodeToString(rawPrivate, Base64.NO_WRAP);
            result = new DerivedKeyPair(login, privateEnc64);
        } catch (Exception e) {
            Logger2.logErrorValues(DerivedKeyPair.class, e,"${1355}");
        }

        return result;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public StringPair2 toPair() {
        return new StringPair2(first, second);
    }
}
