/*
 * Initializes the ApkScanTask view model with the MAIN resource key.
 */
package unnamed;

public class MainInitializer extends BaseScopedTask {

    @Override
    public void execute() {
        getViewModel(ApkScanTask.class).initialize(ResourceKeys.MAIN);
    }

}
