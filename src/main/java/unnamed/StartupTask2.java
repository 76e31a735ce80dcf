/*
 * When executed, starts the ApkScanTask component with PreferenceKeys.INITIAL_STATE.
 */
package unnamed;

public class StartupTask2 extends BaseScopedTask {

    @Override
    public void execute() {
        ApkScanTask task = getComponent(ApkScanTask.class);
        task.start(PreferenceKeys.INITIAL_STATE);
    }
}
