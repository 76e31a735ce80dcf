/*
 * On init, if BackupHelper reports availability, it broadcasts the auto-restore-finished event,
 * increments a stored restore counter and logs a restore-success analytics event. It also reacts
 * to a backup setting change through a handler.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class BackupRestoreFeature extends BaseComponent2 {

    @Override
    public void onInit() {
        super.onInit();

        if (BackupHelper.isAvailable()) {
            EventBus2.broadcast(EventType.googleAutoRestoreFinishedEvent);

            // The stored count is read, incremented and written back, e.g. 2 becomes 3.
            int restoreSuccessfulCount = ItemStoreUtils.get(SettingKeys2.GOOGLE_BACKUP_RESTORE_COUNTER) + 1;
            ItemStoreUtils.set(SettingKeys2.GOOGLE_BACKUP_RESTORE_COUNTER, restoreSuccessfulCount);

            findComponent(AnalyticsLogger2.class).logEvent(AnalyticsEvent.GOOGLE_BACKUP_RESTORE_SUCCESS);
        }
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1572}")
    public void onBackupStateChanged(boolean newState) {
        if (newState) {
            BackupHelper.applyState();
        } else {
            // Switching the setting off runs four steps in order: reset the restore state
            // component, reinitialise Restorer with the app context, reapply the backup state,
            // then schedule an app restart.
            ComponentRegistry.getInstance().getComponent(RestoreStateComponent.class).reset();

            Restorer.init(ServiceLocator.getAppContext());

            BackupHelper.applyState();
            IntentLauncher.scheduleRestart();
        }
    }

}
