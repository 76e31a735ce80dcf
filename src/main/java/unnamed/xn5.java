/*
 * Generic final subclass of r, limited to the library group. t() creates new instances, and each
 * of p, q and r only calls the superclass version with the same argument.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class xn5<V> extends r<V> {

    public static <V> xn5<V> t() {
        return new xn5<>();
    }

    @Override
    public boolean p(@Nullable V value) {
        return super.p(value);
    }

    @Override
    public boolean q(Throwable throwable) {
        return super.q(throwable);
    }

    @Override
    public boolean r(vw3<? extends V> future) {
        return super.r(future);
    }
}
