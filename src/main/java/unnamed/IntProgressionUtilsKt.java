/*
 * Finds the last value a stepped integer progression reaches without passing its end, using
 * floor-style remainders that stay non-negative.
 */
package unnamed;

import kotlin.PublishedApi;

public final class IntProgressionUtilsKt {
    public static final int floorMod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    public static final int differenceModulo(int a, int b, int c) {
        return floorMod(floorMod(a, c) - floorMod(b, c), c);
    }

    @PublishedApi
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Example: start 1, end 9, step 3 gives floorMod(0 - 1, 3) = 2, so 9 - 2 = 7, the
                // last of 1, 4, 7.
                return end - differenceModulo(end, start, step);
            }
            return end;
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (start <= end) {
            return end;
        } else {
            return end + differenceModulo(start, end, -step);
        }
    }
}
