/*
 * Maps the assigned experiment variant to the manual update dialog click limit setting: Variant_A
 * stores 0, and any other variant stores 10.
 */
package unnamed;

public class ManualUpdateDialogAbTest extends ControllerListener {

    @Override
    public void onVariantAssigned(String variant) {
        int value;
        switch (variant) {
            case "Variant_A":
                value = 0;
                break;
            default:
                value = 10;
                break;
        }
        ItemStoreUtils.set(SettingsKeys2.manualUpdateDialogClickLimit, value);
    }

    @Override
    public String getExperimentName() {
        return "AB_manual_update_dialog";
    }
}
