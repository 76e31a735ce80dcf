/*
 * Handler bound to the given Looper that adds no behavior, so messages and posted runnables run on
 * that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler2 extends Handler {

    public LooperHandler2(Looper looper) {
        super(looper);
    }

}
