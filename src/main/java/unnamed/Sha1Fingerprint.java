/*
 * Exposes a text form of the given key bytes as a timestamp setting value, tagged with a type
 * whose isHitDate always returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public class Sha1Fingerprint implements TimestampSetting {

    public final String fingerprint;
    public static final TimestampType ALWAYS_VALID = new TimestampType() {

        @Override
        public boolean isHitDate() {
            return true;
        }

        @Override
        public String getKey() {
            return "key";
        }
    };

    public Sha1Fingerprint(@NonNull byte[] publicKey) {
        fingerprint = computeSha1(publicKey);
    }


    @Override
    public TimestampType getType() {
        return ALWAYS_VALID;
    }

    @Override
    public String getValue() {
        return fingerprint;
    }

    /**
     * Writes SHA1: followed by two uppercase hex digits per byte, encoding the bytes directly.
     * Bytes 0x0a and 0xff give SHA1:0AFF, and an empty array gives only the prefix.
     */
    public final String computeSha1(byte[] cert) {
        StringBuilder hexString = new StringBuilder("SHA1:");

        for (byte b : cert) {
            String hex = String.format("%02x", b).toUpperCase(Locale.ROOT);
            hexString.append(hex);
        }

        return hexString.toString();
    }
}
