/*
 * Turns phone-state broadcasts into app events. For ACTION_PHONE_STATE_CHANGED it posts
 * phoneRingingEvent when the extras report ringing and phoneIdleEvent when they report idle;
 * states matching neither check, and any other action, post nothing. The remaining methods reach
 * the app's dependency environment by delegating to LegacyExtensionsKt.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

public class PhoneStateReceiver implements BroadcastCallback, ComponentHolder2  {

    @Override
    public void onReceive(@Nullable BroadcastReceiver receiver, Intent intent, String action) {
        // Comparing from the constant side means a null action is ignored rather than throwing.
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            if(CallLogUtils.isCallStateRinging(intent.getExtras())) {
                EventBus2.post(EventType.phoneRingingEvent);
            } else if (CallLogUtils.isCallStateIdle(intent.getExtras())) {
                EventBus2.post(EventType.phoneIdleEvent);
            }
        }
    }

    public ComponentHolder getDiComponent() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getScoped(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getSingleton(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getService(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }
}
