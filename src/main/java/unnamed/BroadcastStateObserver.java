package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * This class implements listener pattern. When a state changes and there is a need to
 * notify an observer the listener is called. An {@link IntentFilter} is used to provide
 * the actual functionality.
 *
 * @param <StateT> the state type
 */
public abstract class BroadcastStateObserver<StateT> {

    public final Context context;

    public final StateStore stateStore;
    public final Set<StateListener<StateT>> listeners = new HashSet<>();

    public final IntentFilter intentFilter;

    @Nullable
    public ReceiverAdapter receiver = null;

    public volatile boolean enabled = false;

    /**
     * Accepts the information which intent we are monitoring, to receive notification from
     * changes we are interested about.
     *
     * @param stateStore the state store
     * @param intentFilter the broadcasts to receive
     * @param context the context
     */
    public BroadcastStateObserver(StateStore stateStore, IntentFilter intentFilter, Context context) {
        this.stateStore = stateStore;
        this.intentFilter = intentFilter;
        // The application context is kept so this observer does not hold a short-lived context.
        this.context = ContextUtils.getApplicationContext(context);
    }

    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void notifyListeners(StateT state) {

        // A copy of the set is iterated, so listeners may add or remove listeners while being
        // notified.
        for (StateListener<StateT> listener : new HashSet<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Keeps the receiver registered while enabled, even when there are no listeners.
     *
     * @param enabled whether the receiver should stay registered
     */
    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateRegistration();
    }

    public final synchronized boolean isRegistered() {
        return receiver != null;
    }

    /**
     * Not synchronized itself; callers should hold the lock, as setEnabled does. Registers at most
     * one receiver and unregisters once not enabled and no listeners are left.
     */
    public final void updateRegistration() {
        if (enabled || !listeners.isEmpty()) {
            if (receiver == null) {
                // register
                receiver = new ReceiverAdapter(this);
                context.registerReceiver(receiver, intentFilter);
            }
        }
        if (!enabled && listeners.isEmpty()) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

}
