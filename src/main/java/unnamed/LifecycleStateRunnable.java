/*
 * Brings a callback that was added late up to its host's current lifecycle state by calling its
 * lifecycle methods in order. It reads the helper's state as a number and fires each step whose
 * threshold the state has reached. For example, state 3 gives onCreate, onStart and onResume, and
 * state 5 also adds onStop and onDestroy. The state is read again before each step, so a change
 * made by one callback affects the steps after it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleStateRunnable implements Runnable {
    public final LifecycleCallback callback;
    public final LifecycleHelper helper;
    /**
     * Key of this callback's own bundle inside the helper's saved state.
     */
    public final String key;

    public LifecycleStateRunnable(LifecycleHelper helper, LifecycleCallback callback, String str) {
        this.helper = helper;
        this.callback = callback;
        this.key = str;
    }

    @Override
    public final void run() {
        // onCreate gets null when there is no saved state or when it holds no bundle under this
        // key.
        if (LifecycleHelper.getLifecycleState(this.helper) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle bundle = null;
            if (LifecycleHelper.getSavedState(this.helper) != null) {
                bundle = LifecycleHelper.getSavedState(this.helper).getBundle(this.key);
            }
            lifecycleCallback.onCreate(bundle);
        }
        if (LifecycleHelper.getLifecycleState(this.helper) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHelper.getLifecycleState(this.helper) >= 3) {
            this.callback.onResume();
        }
        // States 4 and up stand for stopped and destroyed, so the callback is still taken through
        // start and resume first before being stopped.
        if (LifecycleHelper.getLifecycleState(this.helper) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleHelper.getLifecycleState(this.helper) >= 5) {
            this.callback.onDestroy();
        }
    }
}
