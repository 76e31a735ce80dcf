/*
 * Builds random strings of the requested length from lowercase letters or decimal digits; a count
 * of zero gives an empty string.
 */
package unnamed;

import java.util.Random;

public class RandomStrings {
    public static String randomLetters(int charsCount) {
        Random rd = new Random();
        StringBuilder sb = new StringBuilder(charsCount);
        for (int i = 0; i < charsCount; i++) {
            // nextInt(26) gives 0 to 25, so adding 97 spans 'a' to 'z'; randomDigits likewise adds
            // 48 to 0 to 9 for '0' to '9'.
            sb.append((char) (rd.nextInt(26) + 97));
        }
        return sb.toString();
    }

    public static String randomDigits(int charsCount) {
        Random rd = new Random();
        char[] chars = new char[charsCount];
        for (int i = 0; i < charsCount; i++) {
            chars[i] = (char) (rd.nextInt(10) + 48);
        }
        return new String(chars);
    }
}
