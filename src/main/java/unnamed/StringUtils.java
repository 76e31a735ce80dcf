/*
 * Static string helpers: blank and equality checks, number parsing with defaults, HTML escaping
 * and unescaping, pattern checks for phone numbers, e-mail and URLs, hex and IPv4 text, and
 * locale-aware formatting. Blank checks go through isBlank, which treats null, empty and
 * whitespace-only text alike; helpers without such a check call methods on the argument directly.
 * format goes through formatWithLocale, which switches to Locale.US for an Arabic default locale.
 * The nested ArabicDigitConverter maps one fixed range of digit characters to ASCII digits.
 */
package unnamed;

import android.util.Patterns;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Matches an optional "+digits" prefix, then an optional parenthesised group of digits, then a
     * run that begins and ends with a digit, with digits, '/', '-', spaces or dots between. For
     * example, "+1 (555) 123-4567" matches, while "12" is too short for the last part.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("(\\+[0-9]+[\\/\\- \\.]*)?(\\([0-9]+\\)[\\/\\- \\.]*)?([0-9][0-9\\/\\- \\.]+[0-9])");

    public static class ArabicDigitConverter {
        /**
         * Converts each char through toWesternDigit, keeping the length and every other character.
         */
        public static String convertDigits(String str) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < str.length(); i++) {
                stringBuilder.append(toWesternDigit(str.charAt(i)));
            }
            return stringBuilder.toString();
        }

        public static boolean isArabicLocale(Locale locale) {
            // Only the language code counts, so "ar" with any country is treated as Arabic.
            return "ar".equals(locale.getLanguage());
        }

        /**
         * Maps the ten consecutive code points 1632 to 1641 onto '0' to '9' in order, so 1635
         * becomes '3'; every other char comes back unchanged.
         */
        public static char toWesternDigit(char c) {
            if (c == 1632) {
                return (char) 48;
            }
            if (c == 1633) {
                return (char) 49;
            }
            if (c == 1634) {
                return (char) 50;
            }
            if (c == 1635) {
                return (char) 51;
            }
            if (c == 1636) {
                return (char) 52;
            }
            if (c == 1637) {
                return (char) 53;
            }
            if (c == 1638) {
                return (char) 54;
            }
            if (c == 1639) {
                return (char) 55;
            }
            if (c == 1640) {
                return (char) 56;
            }
            return c == 1641 ? (char) 57 : c;
        }
    }

    public static List<String> splitToList(String str, String regex) {
        // Blank text or a blank regex gives an empty list. Otherwise the result is a mutable copy
        // of String.split, which drops trailing empty pieces: "a,b,," split on "," gives [a, b].
        return isBlank(str) || isBlank(regex) ? new ArrayList() : new ArrayList(Arrays.asList(str.split(regex)));
    }

    public static String stripLeadingBidiMark(String str) {
        // Removes at most one mark, and only at the very start; a second leading mark stays.
        return str.replaceFirst("^[\\x{200e}\\x{200f}]", "");
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            // Null, surrounding spaces or an out-of-range value such as "3000000000" all raise
            // NumberFormatException and so return the default.
            return Integer.valueOf(str).intValue();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLongOrDefault(String str, long defaultValue) {
        try {
            // Same rules as parseIntOrDefault, applied to the long range.
            return Long.valueOf(str).longValue();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String toLower(String str) {
        // Locale.US keeps the result independent of the device locale; under a Turkish locale, for
        // example, "I" would lower to a dotless i.
        return str.toLowerCase(Locale.US);
    }

    public static String toUpper(String str) {
        return str.toUpperCase(Locale.US);
    }

    /**
     * "&amp;" is replaced first, so "&amp;lt;" ends up as "<", not "&lt;".
     */
    public static String unescapeHtml(String str) {
        // Blank input, null included, comes back as it is.
        if (isBlank(str)) {
            return str;
        }
        return str.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
    }

    public static String unescapeUnicodeAmp(String str) {
        // Replaces only the literal six-character text of a backslash followed by u0026.
        return str.replace("\\u0026", "&");
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (byte b : bytes) {
                // Each byte gives two uppercase hex digits, with negative bytes shown as their
                // unsigned value: {10, -1} gives "0AFF". Null or empty input gives "".
                stringBuilder.append(String.format("%02X", Byte.valueOf(b)));
            }
        }
        return stringBuilder.toString();
    }

    public static String capitalizeFirst(String str) {
        // Blank input, null included, is returned unchanged; the first char is upper-cased with
        // the default locale.
        if (isBlank(str)) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str.substring(0, 1).toUpperCase());
        stringBuilder.append(str.substring(1));
        return stringBuilder.toString();
    }

    public static String capitalize(String str) {
        // Unlike capitalizeFirst, blank input gives null, and the first char goes through
        // Character.toUpperCase, which uses no locale.
        if (isBlank(str)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Character.toUpperCase(str.charAt(0)));
        stringBuilder.append(str.substring(1));
        return stringBuilder.toString();
    }

    public static boolean matchesPattern(String str, Pattern pattern) {
        // Null or blank never matches; otherwise the whole string must match, not just part of it.
        return !isBlank(str) && pattern.matcher(str).matches();
    }

    public static String escapeHtml(String str) {
        if (isBlank(str)) {
            // Whitespace-only input also gives "", so "  " is not kept.
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length() * 2);
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Letters and digits pass through unchanged. Of the rest, the double quote, '<' and
            // '>' become entities and '&' is handled below. Any other char is kept only when
            // isValidXmlChar accepts it, so a char with value 1 is dropped.
            if (isAsciiAlnum(charAt)) {
                stringBuilder.append(charAt);
            } else if (charAt == '\"') {
                stringBuilder.append("&quot;");
            } else if (charAt != '&') {
                String gtEntity = "&gt;";
                if (charAt == '<') {
                    stringBuilder.append("&lt;");
                } else if (charAt != '>') {
                    if (isValidXmlChar(charAt)) {
                        stringBuilder.append(charAt);
                    }
                } else {
                    stringBuilder.append(gtEntity);
                }
            } else {
                // keep '&' that already starts a known entity
                int indexOf = str.indexOf(";", i);
                // Looks ahead to the next ';' anywhere later in the string, so "&lt" followed by
                // text and then a ';' is not matched; only "&lt;", "&gt;", "&amp;" and "&quot;"
                // stay as they are.
                if (indexOf > 0) {
                    String substring = str.substring(i, indexOf);
                    if (substring.equals("&lt") || substring.equals("&gt") || substring.equals("&amp") || substring.equals("&quot")) {
                        stringBuilder.append(charAt);
                    } else {
                        stringBuilder.append("&amp;");
                    }
                } else {
                    // With no ';' anywhere after the '&', as in "Tom & Jerry", the '&' is escaped.
                    stringBuilder.append("&amp;");
                }
            }
        }
        return stringBuilder.toString();
    }

    public static String findFirstMatch(String str, Pattern pattern) {
        // Uses find, so the match may sit anywhere in the text; blank input or no match gives "".
        if (!isBlank(str)) {
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return "";
    }

    public static String findFirstPhone(String str) {
        // For example, "Call 555-1234 now" gives "555-1234".
        return findFirstMatch(str, PHONE_PATTERN);
    }

    /**
     * Returns the first item, in list order, that starts with any of the prefixes. It gives ""
     * when none does or either list is empty; for example, [x1, ab2, ac3] with prefixes [ab, ac]
     * gives "ab2".
     */
    public static String findCommonPrefix(List<String> list, List<String> prefixes) {
        String str = "";
        if (CollectionUtils.isEmpty(list) || CollectionUtils.isEmpty(prefixes)) {
            return str;
        }
        for (String item : list) {
            // Stops once a non-blank item has been taken; a matching item that is itself blank
            // lets the search continue.
            if (!isBlank(str)) {
                return str;
            }
            Iterator it = prefixes.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (item.startsWith((String) it.next())) {
                        str = item;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return str;
    }

    public static String ensureHttp(String str) {
        if (str.startsWith("http://") || str.startsWith("https://")) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://");
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String format(String str, Object... args) {
        return formatWithLocale(true, str, args);
    }

    @KeepForTests
    public static String formatWithLocale(boolean useDefaultLocale, String str, Object... args) {
        String fallback = "";
        try {
            // An Arabic default locale, or useDefaultLocale set to false, falls through to
            // Locale.US, so numbers come out in ASCII digits.
            if (useDefaultLocale && !ArabicDigitConverter.isArabicLocale(Locale.getDefault())) {
                return String.format(Locale.getDefault(), str, args);
            }
            return String.format(Locale.US, str, args);
        } catch (Exception e) {
            Logger2.logErrorValues(StringUtils.class, "${64}", str, "${65}", e);
            // A bad pattern or mismatched arguments are logged along with the pattern, and "" is
            // returned instead of throwing.
            return fallback;
        }
    }

    public static String ipv4ToString(int i) {
        return format("%d.%d.%d.%d", Integer.valueOf(i & 255), Integer.valueOf((i >> 8) & 255), Integer.valueOf((i >> 16) & 255), Integer.valueOf((i >> 24) & 255));
    }

    public static boolean equalsNullable(String str, String other) {
        // Two nulls count as equal here.
        return str == other || (str != null && str.equals(other));
    }

    public static boolean isEmptyChars(CharSequence charSequence) {
        // Whitespace counts as content here, unlike in isBlank.
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isBlank(String str) {
        // trim removes every char up to ' ', so tabs and newlines count as blank, but a
        // non-breaking space does not.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || isBlank(text.toString());
    }

    public static boolean isDigits(String str) {
        // Accepts ASCII digits only, at least one, so "" is false; a new Pattern is compiled on
        // each call.
        return Pattern.compile("[0-9]+").matcher(str).matches();
    }

    public static boolean equalsIgnoreCase(String str, String other) {
        // Unlike equalsNullable, any null gives false, even two nulls; case is folded with the
        // default locale.
        return (str == null || other == null || !str.toLowerCase().equals(other.toLowerCase())) ? false : true;
    }

    public static boolean isValidEmail(String str) {
        return matchesPattern(str, Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,9}$", 2));
    }

    public static boolean isPhoneNumber(String str) {
        return matchesPattern(str, PHONE_PATTERN);
    }

    public static boolean isValidUrl(String str) {
        // Matches the platform's WEB_URL pattern against the whole string.
        return !isBlank(str) && Patterns.WEB_URL.matcher(str).matches();
    }

    public static String join(Iterable<String> iterable, String separator) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            stringBuilder.append((String) it.next());
            // The separator goes only between items, so an empty iterable gives "".
            if (it.hasNext()) {
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }

    public static String stripCdata(String str) {
        // Removes the opening and closing markers independently, and only at the very start or
        // end; "<![CDATA[x]]>" gives "x".
        return str.replaceAll("(?:^<!\\[CDATA\\[|\\]\\]>$)", "");
    }

    public static String removeWhitespace(String str) {
        // By default \s covers only ASCII whitespace, so non-breaking spaces remain.
        return str.replaceAll("\\s", "");
    }

    public static boolean isAsciiAlnum(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    public static boolean isValidXmlChar(int i) {
        // Accepts tab, line feed and carriage return plus three code point ranges; a char argument
        // can never reach the last range, which starts above 65535.
        return i == 9 || i == 10 || i == 13 || ((i >= 32 && i <= 55295) || ((i >= 57344 && i <= 65533) || (i >= 65536 && i <= 1114111)));
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
