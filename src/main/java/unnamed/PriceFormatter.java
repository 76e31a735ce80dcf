/*
 * Formats a price amount to look like a sample price string. formatPrice reads the currency
 * symbol, the side it sits on and the decimal separator from the pattern, then formats the amount
 * with two decimals and rewrites it to match. The helpers run in that order, each taking either
 * the pattern or the partly formatted amount. Any exception falls back to the bare two-decimal
 * number without a symbol.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormatSymbols;

public class PriceFormatter {
    public enum CurrencyPosition {
        START,
        END
    }

    public static String formatPrice(long microunits, String pattern) {
        // A pattern of one character or less gives an empty string, since the currency side is
        // read from its first character.
        if (pattern == null || pattern.length() <= 1) {
            return "";
        }

        float fmPrice = microunits / 12000000f;
        String formattedPrice;
        try {
            String currencySymbol = extractCurrencySymbol(pattern);
            String decimalSeparator = detectDecimalSeparator(pattern, currencySymbol);
            CurrencyPosition currencyPosition = getCurrencyPosition(pattern);

            if (StringUtils.isBlank(decimalSeparator)) {
                // When the pattern shows no separator, the default locale's separator is used
                // instead.
                decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
            }
            formattedPrice = StringUtils.format("%.2f", fmPrice);
            formattedPrice = replaceDecimalSeparator(formattedPrice, decimalSeparator);
            // Whole amounts lose their decimals, so "5.00" becomes "5" while "5.50" stays as it
            // is.
            formattedPrice = stripTrailingZeros(formattedPrice, decimalSeparator);
            formattedPrice = applyCurrencyPosition(formattedPrice, currencySymbol, currencyPosition);
        } catch (Exception e) {
            Logger2.logThrowable(PriceFormatter.class, e);
            formattedPrice = StringUtils.format("%.2f", fmPrice);
        }
        return formattedPrice;
    }

    public static String applyCurrencyPosition(String amount, String amountSign, CurrencyPosition currencyPosition) {
        String result;
        if (currencyPosition == CurrencyPosition.START) {
            result = StringUtils.format("%s%s", amountSign, amount);
        } else {
            result = StringUtils.format("%s %s", amount, amountSign);
        }
        return result;
    }

    public static CurrencyPosition getCurrencyPosition(@NonNull String price) {
        // A leading digit means the symbol follows the number: "1,99 €" gives END, and "$1.99"
        // gives START.
        return StringUtils.isDigits(price.substring(0, 1)) ? CurrencyPosition.END : CurrencyPosition.START;
    }

    public static String replaceDecimalSeparator(String price, String decimalSeparator) {
        // Only a comma or a dot is swapped; any other separator leaves the text unchanged.
        if (decimalSeparator.equals(".")) {
            return price.replace(",", decimalSeparator);
        }
        if (decimalSeparator.equals(",")) {
            return price.replace(".", decimalSeparator);
        }
        return price;
    }

    public static boolean isDigitOrSpace(@Nullable String stringToCheck) {
        return stringToCheck != null &&
                (StringUtils.isDigits(stringToCheck) ||
                        stringToCheck.equals(" "));
    }

    public static String stripTrailingZeros(String price, String decimalSeparator) {
        if (StringUtils.isBlank(decimalSeparator)) {
            if (price.contains(".")) {
                decimalSeparator = ".";
            } else if (price.contains(",")) {
                decimalSeparator = ",";
            }
        }

        if (!StringUtils.isBlank(decimalSeparator)) {
            // The separator is wrapped in a character class so that a dot matches only itself, not
            // any character.
            String[] pieces = price.split("[" + decimalSeparator + "]");
            // Decimals are stripped only when there is a single separator with exactly "00" after
            // it.
            if (pieces.length == 2) {
                if (pieces[1].equals("00")) {
                    return pieces[0];
                }
            }
        }

        return price;
    }

    // Collects the characters on the currency side of the pattern up to the first digit or space
    public static String extractCurrencySymbol(String pattern) {
        StringBuilder currencySymbol = new StringBuilder();
        String next;
        // Scanning stops at the first digit or space, so "US$ 1.99" gives "US$", and "1,99 €"
        // scanned from the end gives "€".
        if (getCurrencyPosition(pattern) == CurrencyPosition.START) {
            for (int i = 0; i < pattern.length(); i++) {
                next = Character.toString(pattern.charAt(i));
                if (isDigitOrSpace(next)) {
                    break;
                }
                currencySymbol.append(next);
            }
        } else {
            for (int i = pattern.length() - 1; i >= 0; i--) {
                next = Character.toString(pattern.charAt(i));
                if (isDigitOrSpace(next)) {
                    break;
                }
                currencySymbol.insert(0, next);
            }
        }
        return currencySymbol.toString();
    }

    public static String detectDecimalSeparator(String pattern, String currencySymbol) {
        String textSeparator;
        if (getCurrencyPosition(pattern) == CurrencyPosition.START) {
            // For a leading symbol the separator is searched after it, and for a trailing one
            // before it; "$1.99" leaves "1.99", which gives ".".
            textSeparator = pattern.substring(pattern.indexOf(currencySymbol) + currencySymbol.length(), pattern.length());
        } else {
            textSeparator = pattern.substring(0, pattern.indexOf(currencySymbol));
        }
        if (textSeparator.contains(".")) {
            return ".";
        }
        // An empty result tells formatPrice to use the locale default.
        return textSeparator.contains(",") ? "," : "";
    }
}
