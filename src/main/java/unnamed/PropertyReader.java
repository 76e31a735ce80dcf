/*
 * Static pass-through methods for reading properties. nextInt and getStringOrNull go to
 * PlatformPropertyReader, and every parse method goes to CommonPropertyReader with the same
 * arguments. No value is checked or changed here, so the delegates handle defaults and bounds.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyReader {
    public static final int nextInt() {
        return PlatformPropertyReader.nextInt();
    }

    /**
     * The arguments are the text, the default, the minimum and the maximum, forwarded unchanged.
     */
    public static final int parseIntOrDefault(
            @NotNull String value,
            int defaultValue,
            int minValue,
            int maxValue) {
        return CommonPropertyReader.parseIntOrDefault(value, defaultValue, minValue, maxValue);
    }

    public static final long parseLongOrDefault(
            @NotNull String value,
            long defaultValue,
            long minValue,
            long maxValue) {
        return CommonPropertyReader.parseLongOrDefault(value, defaultValue, minValue, maxValue);
    }

    @Nullable
    public static final String getStringOrNull(@NotNull String why) {
        return PlatformPropertyReader.getStringOrNull(why);
    }

    public static final boolean parseBooleanOrDefault(@NotNull String value, boolean defaultValue) {
        return CommonPropertyReader.parseBooleanOrDefault(value, defaultValue);
    }

    /**
     * The masked variants pass their extra int and Object arguments through untouched.
     */
    public static int parseIntOrDefaultMasked(
            String str,
            int n,
            int n2,
            int n3,
            int n4,
            Object object) {
        return CommonPropertyReader.parseIntOrDefaultMasked(str, n, n2, n3, n4, object);
    }

    public static long parseLongOrDefaultMasked(
            String str,
            long n,
            long n2,
            long n3,
            int n4,
            Object object) {
        return CommonPropertyReader.parseLongOrDefaultMasked(str, n, n2, n3, n4, object);
    }
}
