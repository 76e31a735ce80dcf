/*
 * Parses text in any valid radix into an Integer or Long and returns null instead of throwing on
 * empty, sign-only, bad-digit or out-of-range input. The methods without a radix pass 10. Both
 * parsers share one scheme: an optional leading sign picks a negative limit, and digits are
 * accumulated as a negative number that is checked against that limit before each step. The sign
 * is flipped at the end for non-negative input. Digit values and radix checks come from
 * RadixUtils.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StringNumberConversionsKt extends DefaultSummaryReport {
    @SinceKotlin(version = "1.1")
    @Nullable
    public static final Integer toIntOrNull(@NotNull String str) {
        NullChecks.checkNotNullParameter(str, "$this$toIntOrNull");
        return toIntOrNullWithRadix(str, 10);
    }

    @SinceKotlin(version = "1.1")
    @Nullable
    public static final Integer toIntOrNullWithRadix(@NotNull String str, int radix) {
        int limit;
        NullChecks.checkNotNullParameter(str, "$this$toIntOrNull");
        RadixUtils.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // holds the comparison with '0' first, then the position of the next digit
        int index = NullChecks.compareInts(firstChar, 48);
        boolean negateResult = true;
        // Only the sign characters can sort below '0' and still be valid. Digits and letters used
        // as digits sort above it, so they take the else branch.
        if (index < 0) {
            // A lone "+" or "-" has no digits and gives null.
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                // Negative input may reach Integer.MIN_VALUE, and the accumulated value is already
                // negative, so it is returned without negation.
                limit = Integer.MIN_VALUE;
                negateResult = false;
            } else if (firstChar != '+') {
                return null;
            } else {
                // Non-negative results must still fit after negation, so their limit is
                // -Integer.MAX_VALUE.
                limit = -2147483647;
            }
            index = 1;
        } else {
            limit = -2147483647;
            index = 0;
        }
        // the value is accumulated negatively so that Integer.MIN_VALUE fits
        int result = 0;
        // This equals Integer.MIN_VALUE / 36, the loosest cutoff over all radixes. Once result
        // falls below it, the exact limit / radix is computed a single time.
        int limitForMaxRadix = -59652323;
        while (index < length) {
            int digit = RadixUtils.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitForMaxRadix) {
                // If the exact cutoff was already in use and result is still below it, another
                // multiply would overflow.
                if (limitForMaxRadix != -59652323) {
                    return null;
                }
                limitForMaxRadix = limit / radix;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // This is the final overflow test. For "2147483648", result is -214748364 before the
            // last digit, so multiplied is -2147483640, which is below -2147483647 + 8 =
            // -2147483639, and the method returns null. For "-2147483648", the limit + 8 is
            // -2147483640, which is not below multiplied, so the value fits.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
        return negateResult ? -result : Integer.valueOf(result);
    }

    @SinceKotlin(version = "1.1")
    @Nullable
    public static final Long toLongOrNull(@NotNull String str) {
        NullChecks.checkNotNullParameter(str, "$this$toLongOrNull");
        return toLongOrNullWithRadix(str, 10);
    }

    @SinceKotlin(version = "1.1")
    @Nullable
    public static final Long toLongOrNullWithRadix(@NotNull String str, int radix) {
        long limit;
        NullChecks.checkNotNullParameter(str, "$this$toLongOrNull");
        RadixUtils.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // holds the comparison with '0' first, then the position of the next digit
        int index = NullChecks.compareInts(firstChar, 48);
        boolean negateResult = true;
        if (index < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                negateResult = false;
            } else if (firstChar != '+') {
                return null;
            } else {
                limit = -9223372036854775807L;
            }
            index = 1;
        } else {
            limit = -9223372036854775807L;
            index = 0;
        }
        // the value is accumulated negatively so that Long.MIN_VALUE fits
        long result = 0;
        long limitForMaxRadix = -256204778801521550L;
        while (index < length) {
            int digit = RadixUtils.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -256204778801521550L) {
                    return null;
                }
                limitForMaxRadix = limit / radix;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            long multiplied = result * radix;
            long digitValue = digit;
            // The digit is widened to long first, so limit + digitValue is computed in long
            // arithmetic.
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        return negateResult ? Long.valueOf(-result) : Long.valueOf(result);
    }
}
