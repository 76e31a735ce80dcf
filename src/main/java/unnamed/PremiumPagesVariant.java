/*
 * Experiment listener that, for the named A/B experiment, stores the assigned variant name under
 * PREMIUM_PAGES_VARIANT through the shared ApkScanTask.
 */
package unnamed;

public class PremiumPagesVariant extends ControllerListener {
    @Override
    public void onVariantAssigned(String aVariantName) {
        getComponentHolder().getSharedViewModel(ApkScanTask.class).put(PremiumPagesSettings.PREMIUM_PAGES_VARIANT, aVariantName);
    }

    @Override
    public String getExperimentName() {
        return "AB_Upgrade_to_premium_different_pages_variant";
    }
}
