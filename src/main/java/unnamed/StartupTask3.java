/*
 * Startup task whose execute() starts an APK scan through the ApkScanTask view model, using the
 * STARTUP_SCAN key.
 */
package unnamed;

public class StartupTask3 extends BaseScopedTask {
    @Override
    public void execute() {
        getViewModel(ApkScanTask.class).startScan(ResourceKeys.STARTUP_SCAN);
    }
}
