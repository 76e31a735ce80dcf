/*
 * Merges two strings alternately, starting with the first. The first must be the same length as
 * the second or exactly one character longer, otherwise IllegalArgumentException is thrown. For
 * example, "ace" and "bd" give "abcde".
 */
package unnamed;

public final class StringInterleaver {

    public static String interleave(String str1, String str2) {
        int diff = str1.length() - str2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(str1.length() + str2.length());
        for (int i = 0; i < str1.length(); i++) {
            result.append(str1.charAt(i));
            if (str2.length() > i) {
                result.append(str2.charAt(i));
            }
        }
        return result.toString();
    }
}
