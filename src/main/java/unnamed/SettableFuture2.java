/*
 * Future completed from outside: create() returns a pending instance, and set and setException
 * hand the value or failure to BaseFuture and return its boolean result.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class SettableFuture2<V> extends BaseFuture<V> {

    public static <V> SettableFuture2<V> create() {
        return new SettableFuture2<V>();
    }

    @Override
    public boolean set(@Nullable V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
