/*
 * Registers two wizard pages under string keys, each built on demand by a static factory for an
 * antitheft location section, and pops the top navigation entry on any wizard result, whatever its
 * code or data.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class AntitheftLocationPages extends BaseWizardActivity {
    public static Fragment getLocationFragment() {
        return StartupWizardPages2.newInstance(WizardSettingsSection.ANTITHEFT_DEVICE_LOCATION);
    }

    public static Fragment getBackgroundLocationFragment() {
        return PermissionsFragment2.newInstance(WizardSettingsSection.ANTITHEFT_DEVICE_BACKGROUND_LOCATION);
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return DelegateActivity.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_GRANT_LOCATION_PERMISSIONS_PAGE", AntitheftLocationPages::getLocationFragment);
        // BackgroundLocationStep passes this same key to navigate(), so both strings must change
        // together.
        registerPage("antitheft_background_location_page", AntitheftLocationPages::getBackgroundLocationFragment);
    }

    @Override
    public void onWizardResult(int code, Object data) {
        getNavigationStack().getTopEntry().pop();
    }
}
