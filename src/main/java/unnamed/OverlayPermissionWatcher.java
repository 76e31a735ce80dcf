/*
 * Watches the overlay-drawing app op for this app once a new intent arrives. onNewIntent registers
 * the listener and schedules a call that removes it after 60 seconds. A change reported for this
 * app's package removes the listener and then calls handlePermissionChange.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;

@TargetApi(26)
public class OverlayPermissionWatcher extends OverlayPermissionFeature {
    public final AppOpsManager.OnOpChangedListener opChangedListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String op, String packageName) {
            // The callback can report changes for any package, so it acts only when the package
            // name matches this app's own.
            if (OverlayPermissionWatcher.this.getComponent(DeviceInfo2.class).getPackageName().equals(packageName)) {
                // The listener is removed before handling, so one registration leads to at most
                // one handlePermissionChange call.
                OverlayPermissionWatcher.this.getAppOpsManager().stopWatchingMode(opChangedListener);
                handlePermissionChange();
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getAppOpsManager().startWatchingMode("android:system_alert_window", null, opChangedListener);
        OverlayPermissionWatcher watcher = this;
        // 60000 ms is 60 seconds, after which the watch ends even if no change was reported.
        getModule(ExternalModule.class).scheduleAction(() -> watcher.stopWatching(), 60000L, 0, ErrorMessages.tagFor(OverlayPermissionWatcher.class, "STOP"));
    }

    private void stopWatching() {
        getAppOpsManager().stopWatchingMode(opChangedListener);
    }

    public final AppOpsManager getAppOpsManager() {
        // "appops" is the system service name that Context.APP_OPS_SERVICE refers to.
        return (AppOpsManager) getApplicationContext().getSystemService("appops");
    }
}
