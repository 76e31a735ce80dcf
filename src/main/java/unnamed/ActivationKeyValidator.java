/*
 * Checks a dash-separated activation key against a device serial number and the current day.
 * decodeActivationKey strips dashes, verifies two trailing check digits in turn and converts the
 * rest into the string validateActivation reads as hex. validateActivation splits that string into
 * a hash prefix and a three-character day field, compares the prefix with a SHA-1 hash of the
 * serial and day, then checks the day against today.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.math.BigInteger;
import java.util.Locale;

public class ActivationKeyValidator {
    public static @NonNull String decodeActivationKey(String key) {
        if (!StringUtils.isBlank(key)) {
            key = key.replace("-", "").toUpperCase(Locale.ENGLISH);
            // Each check digit is the last character and is dropped once it passes; the first
            // check uses the key's own alphabet, the second runs after translating to the plain
            // 0-9, A-R alphabet.
            if (CodeUtils.isValidCheckDigit(key, "23456789ABCDEFGHJKMNPRSTUVWX")) {
                key = key.substring(0, key.length() - 1);
                key = CodeUtils.translateChars(key, "23456789ABCDEFGHJKMNPRSTUVWX", "0123456789ABCDEFGHIJKLMNOPQR");
                if (CodeUtils.isValidCheckDigit(key, "0123456789ABCDEFGHIJKLMNOPQR")) {
                    key = key.substring(0, key.length() - 1);
                    return CodeUtils.convertBaseWithPadding(key, 28, 16, 12);
                }
            }
        }

        // Blank input or any failed check gives an empty string, which validateActivation reports
        // as FAILED_INVALID.
        return "";
    }

    public static ActivationKeyValidator.ActivationResult validateActivation(String activationKey, String serialNumber, long now) {
        ActivationKeyValidator.ActivationResult retval = ActivationKeyValidator.ActivationResult.FAILED_INVALID;
        String dexterKey = decodeActivationKey(activationKey);
        if (!StringUtils.isBlank(dexterKey)) {
            String keyID = dexterKey.substring(dexterKey.length() - 3, dexterKey.length());
            // Only the low 9 bits of the last three hex digits hold the day, e.g. "3c8" is 968,
            // masked to 456.
            int keyDay = Integer.parseInt(keyID, 16) & 511;
            String checkData = StringUtils.formatWithLocale(false, "%s%03x", CodeUtils.normalizeActivationCode(serialNumber), keyDay);
            byte[] hashText = CryptoUtils.sha1_KD(checkData);
            String hexHashText = (new BigInteger(1, hashText)).toString(16);
            if (hexHashText.startsWith(dexterKey.substring(0, dexterKey.length() - 3))) {
                int today = CodeUtils.getDayOfYear(now);
                int diff = today - keyDay;
                // Days within 6 of today are valid, and so are gaps over 358, which covers the
                // year wrap: key day 362 and today 2 give -360, still VALID.
                if (Math.abs(diff) >= 7 && Math.abs(diff) <= 358) {
                    retval = ActivationKeyValidator.ActivationResult.FAILED_EXPIRED;
                } else {
                    retval = ActivationKeyValidator.ActivationResult.VALID;
                }
            } else {
                retval = ActivationKeyValidator.ActivationResult.FAILED_WRONG_DEVICE;
            }
        }

        return retval;
    }

    public static enum ActivationResult {
        VALID,
        FAILED_INVALID,
        FAILED_EXPIRED,
        FAILED_WRONG_DEVICE;

        private ActivationResult() {
        }
    }
}
