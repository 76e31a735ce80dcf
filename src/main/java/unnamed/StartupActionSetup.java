/*
 * When executed, obtains the ApkScanTask view model and starts it with the STARTUP_ACTION key.
 */
package unnamed;

public class StartupActionSetup extends BaseScopedTask{
    @Override
    public void execute() {
        ApkScanTask scanTask = getViewModel(ApkScanTask.class);
        scanTask.start(ResourceKeys.STARTUP_ACTION);
    }
}
