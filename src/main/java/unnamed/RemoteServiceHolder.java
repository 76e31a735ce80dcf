/*
 * Gives access to a remote Binder interface and a way to let go of it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface RemoteServiceHolder<T extends IInterface> {
    T getService() throws DeadObjectException;

    void release();
}
