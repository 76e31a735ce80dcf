/*
 * Translates screen-off, screen-on and user-present broadcasts into two updates each: an event
 * posted to ApkScanTask, then a new state on the ScreenStateMonitor. Any other action is ignored.
 * The component lookup methods all delegate to LegacyExtensionsKt.getComponent and differ only in
 * name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

public class ScreenStateReceiver implements BroadcastCallback, ComponentHolder2 {

	@Override
	public void onReceive(@Nullable BroadcastReceiver context, Intent intent, String action) {

		// The action argument is compared, not intent.getAction(); calling equals on the constant
		// also tolerates a null action.
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			getSettings().post(EventType.SCREEN_OFF);
			getScreenEventDispatcher().setScreenState(ScreenStateMonitor.ScreenState.SCREEN_OFF);
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			getSettings().post(EventType.SCREEN_ON);
			getScreenEventDispatcher().setScreenState(ScreenStateMonitor.ScreenState.SCREEN_ON);
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
			getSettings().post(EventType.USER_PRESENT);
			// Unlock maps to SCREEN_UNLOCKED, a state separate from SCREEN_ON.
			getScreenEventDispatcher().setScreenState(ScreenStateMonitor.ScreenState.SCREEN_UNLOCKED);
		}
	}

	public final ApkScanTask getSettings() {
		// Looked up again on every call, never cached.
		return findComponent(ApkScanTask.class);
	}

	public final ScreenStateMonitor getScreenEventDispatcher() {
		return resolveAppComponent(ScreenStateMonitor.class);
	}

	public ComponentHolder getComponentScope() {
	    return LegacyExtensionsKt.getEnvironment(this);
	}

	public <T extends ObjectResolver> T findComponent(Class<T> componentClass) {
	    return LegacyExtensionsKt.getComponent(this, componentClass);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	public <T extends ObjectResolver> T resolveComponent(Class<T> componentClass) {
	    return LegacyExtensionsKt.getComponent(this, componentClass);
	}

	public <T extends ObjectResolver> T lookupComponent(Class<T> componentClass) {
	    return LegacyExtensionsKt.getComponent(this, componentClass);
	}

	public <T extends ObjectResolver> T resolveAppComponent(Class<T> componentClass) {
	    return LegacyExtensionsKt.getComponent(this, componentClass);
	}
}
