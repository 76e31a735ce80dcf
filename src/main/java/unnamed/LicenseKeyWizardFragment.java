/*
 * Hosts the license-key activation wizard. setupWizard registers a page factory for each step id.
 * The arguments from createArguments seed the enter-key page. A boolean argument picks the
 * view-model class. Back handling, readiness, results and closing are delegated to
 * DeviceAdminHelper2 with this fragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

public class LicenseKeyWizardFragment extends BaseWizardActivity implements AntitheftPage {

    private static final String ARGUMENTS_LICENSE_KEY = "ARGUMENTS_LICENSE_KEY";
    private static final String ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE = "ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE";
    private static final String ID_ENTER_LICENSE_KEY = "ID_ENTER_LICENSE_KEY";
    private static final String ID_ACTIVATION_STEP = "ID_ACTIVATION_STEP";
    private static final String ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE = "ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE";
    private static final String ID_ERROR_ACTIVATION_PAGE = "ID_ERROR_ACTIVATION_PAGE";
    private static final String ID_ACTIVATION_FINISHED_PAGE = "ID_ACTIVATION_FINISHED_PAGE";
    private static final String ID_LEAKED_LICENSE_PAGE = "ID_LEAKED_LICENSE_PAGE";
    private static final String ID_UPGRADE_TO_PREMIUM_PAGE = "ID_UPGRADE_TO_PREMIUM_PAGE";

    @Override
    public int getContainerId() {
        return R.id.license_key_wizard_container;
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        // The flag defaults to true when absent, so only an explicit false selects DefaultScreen.
        return requireArguments().getBoolean("SHOW_ACTIVATION_FINISHED_STEP_KEY", true) ? ActivationFinishedState.class : DefaultScreen.class;
    }

    @Override
    public boolean hasSteps() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public boolean isReady() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void handleStepResult(int step, Object result) {
        DeviceAdminHelper2.sendResult(this, step, result);
    }

    @Override
    public void onChangeStep(int step) {
        DeviceAdminHelper2.finishWithResult(this, step);
    }

    @Override
    public void closeWizard() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onWizardResult(int step, Object result) {
        // When the wizard is not ready, the result is not handled and the navigator's back stack is
        // popped instead.
        if (isReady()) {
            handleStepResult(step, result);
        } else {
            getNavigationView().getNavigator().popBackStack();
        }
    }

    /**
     * A null licenseKey is stored as null. getString with a default later turns it into "",
     * because that overload returns the default for a null value.
     */
    public static Bundle createArguments(boolean automaticActivation, @Nullable String licenseKey) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_LICENSE_KEY, licenseKey);
        bundle.putBoolean(ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE, automaticActivation);
        return bundle;
    }

    @Override
    public void setupWizard() {
        registerPage(ID_ENTER_LICENSE_KEY, this::createEnterLicenseKeyStep);
        registerPage(ID_ACTIVATION_STEP, WaitPageFragment::new);
        // ActivationScreen is resolved once during setup and captured. Every creation of the
        // registration page uses that same instance.
        ActivationScreen screen = resolve(ActivationScreen.class);
        registerPage(ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE, () -> createRegistrationAttributesStep(screen));
        registerPage(ID_ERROR_ACTIVATION_PAGE, ActivationErrorFragment::new);
        registerPage(ID_ACTIVATION_FINISHED_PAGE, WizardFinishedPage::new);
        registerPage(ID_LEAKED_LICENSE_PAGE, LeakedLicenseWizardPage::new);
        registerPage(ID_UPGRADE_TO_PREMIUM_PAGE, this::createUpgradeStep);
    }

    private Fragment  createEnterLicenseKeyStep(){
        // Both values come from this wizard's own arguments. A missing key gives "" and a missing
        // flag gives false.
        String licenseKey = requireArguments().getString(ARGUMENTS_LICENSE_KEY, "");
        boolean automaticActivationExecute = requireArguments().getBoolean(ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE, false);
        final Fragment licenseKeyPageFragment = new LicenseKeyPage();
        licenseKeyPageFragment.setArguments(LicenseKeyWizardFragment.createArguments(automaticActivationExecute, licenseKey));
        // start automatic activation not everytime we open wizard
        final Bundle bundle = requireArguments();
        // After the first page is built the flag is cleared in this wizard's arguments, so a later
        // rebuild of the enter-key page starts without automatic activation. p0 receives the
        // updated bundle.
        bundle.putBoolean(ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE, false);
        p0(bundle);
        return licenseKeyPageFragment;
    }

    public static Fragment createRegistrationAttributesStep(ActivationScreen screen) {
        // The page instance is built by ReflectionUtils from BaseDialogFragment2 and the class
        // that the ActivationScreen reports.
        return ReflectionUtils.instantiate(BaseDialogFragment2.class, screen.getScreenClass());
    }

    private Fragment createUpgradeStep() {
        WizardConfiguration wizardConfiguration = resolve(WizardConfiguration.class);
        // WizardConfiguration is resolved each time the page is created, so current purchase
        // parameters are used, together with a fixed label.
        return PurchaseFragmentFactory.createFragment(wizardConfiguration.getPurchaseParameters(), "License key wizard");
    }
}
