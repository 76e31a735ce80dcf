/*
 * Wraps an IBinder so that two holders of one binder are equal and hash alike; a null binder makes
 * hashCode and equals throw.
 */
package unnamed;

import android.os.IBinder;

public class BinderHolder implements BinderKey {
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinderHolder && ((BinderHolder) obj).binder.equals(binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
