/*
 * Injects a broadcast receiver's dependencies through Hilt the first time it receives an intent,
 * and only once per instance. It uses double-checked locking on a volatile flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.quanorix.commoncore.core.broadcast.CoreReceiver;

/**
 * BroadcastReceiver with Dagger injection.
 */
public abstract class InjectingReceiver extends BroadcastReceiver {
    /**
     * Volatile so that a thread skipping the lock still sees a flag set by another thread.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    /**
     * Subclasses must call super first, because injected members are filled in only here.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectLock) {
                // Checked again inside the lock, so two threads that both passed the first check
                // don't inject twice.
                if (!injected) {
                    CoreReceiverInjector entryPoint = (CoreReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
                    entryPoint.injectCoreReceiver((CoreReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
                    // Set only after injection has finished, so other threads wait on the lock
                    // until the members are filled.
                    injected = true;
                }
            }
        }
    }
}
