/*
 * On start, compares the stored last version code with the current one on the runtime executor and
 * stores the new code when they differ. A stored 0 counts as first installation and a smaller
 * stored code as an upgrade. Each case logs a line, posts a bus event and records an analytics
 * event.
 */
package unnamed;

/**
 * Отслеживает изменения в версии приложения.
 */ 
public class AppVersionTracker extends BaseComponent2
{
    @Override
    public void onStart(){
        super.onStart();
        AppRuntime.getInstance().getExecutor().execute(() -> checkInstallOrUpdate());
    };

    public final void checkInstallOrUpdate() {
        int lastVersion = this.getStore().getItem(SettingKeys2.LAST_APPLICATION_VERSION_CODE);
        int currentVersion = this.getProvider(DeviceInfo2.class).getVersion();
        // A downgrade only updates the stored code and runs neither branch below; for example,
        // stored 12 with current 10 silently stores 10.
        if (lastVersion != currentVersion) {
            this.getStore().setItem(SettingKeys2.LAST_APPLICATION_VERSION_CODE, currentVersion);
            if (lastVersion == 0) {
                // app first installation
                this.getComponentOf(CommandDispatcher.class).send(ApplicationLogTable.class, "AI: ", currentVersion);
                this.getCommandBus().post(EventType.applicationAlreadyInstalledEvent);
                this.getComponentOf(AnalyticsLogger2.class).logEvent(AnalyticsEvent.APPLICATION_INSTALLED);
            } else if (lastVersion < currentVersion) {
                // app upgrade
                this.getComponentOf(CommandDispatcher.class).send(ApplicationLogTable.class, "AU: ", lastVersion, currentVersion);
                this.getCommandBus().post(EventType.applicationAlreadyUpdatedEvent);
                this.getComponentOf(AnalyticsLogger2.class).logEventWithValue(AnalyticsEvent.APPLICATION_UPDATED, String.valueOf(lastVersion));
            }
        }
    };
}
