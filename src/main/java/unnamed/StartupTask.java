/*
 * When executed, starts the ApkScanTask view model with the STARTUP key.
 */
package unnamed;

public class StartupTask extends BaseScopedTask {

    @Override
    public void execute() {
        getViewModel(ApkScanTask.class).start(ResourceKeys.STARTUP);
    }
}
