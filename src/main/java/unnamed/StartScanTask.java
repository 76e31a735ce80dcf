/*
 * Shows a new AdwareDetectorFragment through the navigator and reports the task as handled by
 * returning true.
 */
package unnamed;

/**
 * Opens the adware detector page.
 */
public class StartScanTask extends LegacyServiceHost {
    @Override
    public boolean execute() {
        getNavigator(ConstantProvider.enabled)
                .show(new AdwareDetectorFragment());
        return true;
    }
}
