/*
 * Activity whose screen fragment class is read from the LicenseInfo module's activation-screen
 * setting.
 */
package unnamed;

public class ActivationScreen extends BaseComponentActivity {
    public Class<? extends ScreenFragment> getScreenClass() {
        return ServiceLocator.getModule(LicenseInfo.class).getActivationScreenClass();
    }
}
