/*
 * Brings a LifecycleCallback up to its host's current lifecycle state. Each state threshold the
 * host has reached fires the matching callback in the order create, start, resume, stop, destroy.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleDispatcher implements Runnable {
    public final LifecycleCallback callback;
    public final String key;
    public final LifecycleHost host;

    public LifecycleDispatcher(LifecycleHost host, LifecycleCallback callback, String key) {
        this.host = host;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // The host state is read again before each step.
        if (LifecycleHost.getState(this.host) > 0) {
            // onCreate receives the bundle saved under key, or null when the host has no saved
            // state.
            this.callback.onCreate(LifecycleHost.getSavedState(this.host) != null ? LifecycleHost.getSavedState(this.host).getBundle(this.key) : null);
        }
        if (LifecycleHost.getState(this.host) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHost.getState(this.host) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleHost.getState(this.host) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleHost.getState(this.host) >= 5) {
            this.callback.onDestroy();
        }
    }
}
