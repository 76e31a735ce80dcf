/*
 * Null-tolerant equals, hash and toString helpers. They use java.util.Objects on API 19 and later,
 * and hand-written equivalents below that.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public class NullSafe {
    public static boolean equalsSafe(@Nullable Object object1, @Nullable Object object2) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(object1, object2);
        } else {
            // Two nulls or the same reference are equal; a null first argument with a non-null
            // second argument is not.
            return (object1 == object2 || object1 != null && object1.equals(object2));
        }
    }

    public static int hashSafe(@Nullable Object... values) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(values);
        } else {
            // Objects.hash delegates to Arrays.hashCode, so both branches give the same value, and
            // a null array hashes to 0.
            return Arrays.hashCode(values);
        }
    }

    @Nullable
    public static String toStringOrDefault(@Nullable Object object, @Nullable String defaultValue) {
        return object != null ? object.toString() : defaultValue;
    }
}
