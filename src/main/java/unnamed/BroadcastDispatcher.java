/*
 * Passes system broadcasts on to registered callbacks, but only while the service is running.
 * handleBroadcast drops intents that have no action. dispatchBroadcast brackets the whole pass in
 * matching Tracer begin and end calls for the action, and walks the listeners in the order they
 * were added.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.LinkedList;

public class BroadcastDispatcher extends BaseService implements KeepAwakeTarget {

    public LinkedList<BroadcastCallback> listeners = new LinkedList<>();

    public void addListener(BroadcastCallback callback) {
        listeners.add(callback);
    }

    public void removeListener(BroadcastCallback callback) {
        listeners.remove(callback);
    }

    public final void dispatchBroadcast(BroadcastReceiver receiver, Intent intent, String action) {
        if(!isRunning()) return;
        Tracer.begin(Tracer.Category.SYSTEM_BROADCAST, action);
        // Each callback is wrapped in its own try, so a Throwable from one is swallowed and the
        // remaining listeners still receive the broadcast.
        for (BroadcastCallback callback: listeners) {
            try {
                // Without an active license, only SystemCallback instances are called; every other
                // listener is skipped for this broadcast.
                if (LicenseInfo3.getLicenseModule().isLicenseActive() || callback instanceof SystemCallback) {
                    callback.onReceive(receiver, intent, action);
                }
            } catch (Throwable ignored) {}
        }
        Tracer.end(Tracer.Category.SYSTEM_BROADCAST, action);
    }

    public void handleBroadcast(BroadcastReceiver receiver, Intent intent) {
        if (!isRunning()) return;
        String action = intent.getAction();
        if (action != null) {
            dispatchBroadcast(receiver, intent, action);
        }
    }
}
