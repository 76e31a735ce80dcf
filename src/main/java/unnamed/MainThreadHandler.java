/*
 * Lazily creates one shared Handler on the main Looper; double-checked locking on the volatile
 * field lets concurrent first calls create it only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static volatile Handler instance;

    public static Handler get() {
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = HandlerFactory.create(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
