/*
 * Watches telephony service state through one shared static listener. It posts
 * simStateChangedEvent when the state is in service or out of service. startListening and
 * stopListening register and unregister that same listener through TelephonyManager, and each does
 * nothing when the service is unavailable.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

public class PhoneStateMonitor {

    /**
     * The listener is static so that stopListening removes the same instance that startListening
     * registered.
     */
    public static final PhoneStateListener stateListener = new PhoneStateListener() {
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            // STATE_EMERGENCY_ONLY and STATE_POWER_OFF post nothing; only in-service and
            // out-of-service states trigger the event.
            if (serviceState.getState() == ServiceState.STATE_IN_SERVICE || serviceState.getState() == ServiceState.STATE_OUT_OF_SERVICE) {
                EventBus2.sendEvent(EventType.simStateChangedEvent);
            }
        }
    };

    public static void startListening() {
        TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
    }

    public static void stopListening() {
        TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        // LISTEN_NONE unregisters this listener from all telephony events.
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
    }
}
