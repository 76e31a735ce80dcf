/*
 * Handler bound to a looper chosen by the caller, optionally with a callback, adding nothing to
 * the framework class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler3 extends Handler {

    public LooperHandler3(Looper looper) {
        super(looper);
    }

    public LooperHandler3(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
