/*
 * Exposes one constant, computed once when the interface is initialized, that is true on API level
 * 27 or later.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface InternalCompat {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static final boolean SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= 27;
}
