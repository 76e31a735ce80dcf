package unnamed;

import android.os.IBinder;

/**
 * Converts a binder into an interface of type T.
 */
public interface BinderConverter<T> {
    /**
     * The result type is fixed per converter. Handling a null binder is left to implementations.
     */
    T asInterface(IBinder iBinder);
}
