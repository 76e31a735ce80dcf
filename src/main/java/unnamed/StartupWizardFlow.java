/*
 * Startup wizard activity that maps step IDs to page factories and reacts to the wizard's final
 * result. setupWizard registers a factory per step rather than a built fragment, and several IDs
 * share a page class. The license info step is added only when the located LicenseInfo supplies a
 * page class. On success the MainWizardStep state proceeds; any other result finishes the hosting
 * activity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;

/**
 * Startup wizard UI flow.
 */
@Deprecated
public class StartupWizardFlow extends BaseWizardActivity {

    public StartupWizardFlow() {
    }

    /**
     * Instantiates the class reflectively with null arguments; a class that is not a Fragment
     * fails at the cast with ClassCastException.
     */
    public static Fragment createFragment(Class c) {
        return (Fragment) ReflectionUtils2.newInstance2(c, null, null);
    }

    public static Fragment createStartupWizardPage() {
        // Builds the permission page configured for the startup wizard settings section.
        return StartupWizardPages2.newInstance(WizardSettingsSection.STARTUP_WIZARD);
    }

    public static Fragment createManageStorageFragment() {
        // Pairs the manage-storage permission layout with its view model.
        return GenericPages.newInstance(com.quanorix.ems2.megafon.R.layout.manage_external_storage_permission_page, ManageExternalStoragePermissionViewModel.class, true);
    }

    /**
     * The same class is looked up in onWizardResult to advance the flow.
     */
    @Override public Class<? extends StateContext> getViewModelClass() {
        return MainWizardStep.class;
    }

    @Override public void setupWizard() {
        registerPage("ID_ACCEPT_EULA_STEP", StartupWizardEulaFragment::new);
        registerPage("ID_GOOGLE_AUTO_RESTORE_STEP", GoogleAutoRestoreStep::new);
        registerPage("ID_SECURITY_PRODUCTS_DETECTION", SecurityProductsDetectionStep::new);
        registerPage("ID_USER_CONSENT", UserConsentFragment::new);
        registerPage("ID_SHOW_EULA_STEP", ShowEulaStep::new);
        registerPage("ID_STARTUP_PERMISSION_STEP", () -> createStartupWizardPage());
        registerPage("ID_EMUI_ROM_HUAWEI_PROTECTED", MiuiPermissionFragment::new);
        registerPage("ID_SELECT_EMAIL_STEP", StartupEmailPage::new);
        // WaitPageFragment backs the account check, user ID lookup and activation steps, and
        // ActivationErrorFragment backs two error IDs; only the step ID tells these apart.
        registerPage("ID_CHECK_MYESET_ACCOUNT_EXIST_STEP", WaitPageFragment::new);
        registerPage("ID_CHECK_MYESET_ACCOUNT_EXIST_ERROR_STEP", ActivationErrorFragment::new);
        registerPage("ID_LICENSE_KEY_ACTIVATION_WIZARD_STEP", LicenseKeyWizardFragment2::new);
        registerPage("ID_LOGIN_WITH_MY_ESET_STEP", LoginWithMyEsetStep::new);
        registerPage("ID_AMAZON_USER_ID_STEP", WaitPageFragment::new);
        registerPage("ID_ERROR_AMAZON_USER_ID_STEP", CommunicationErrorPage::new);
        registerPage("ID_ERROR_ACTIVATION_PAGE", ActivationErrorFragment::new);
        registerPage("ID_TRIAL_STEP", StartupWizardThankYouFragment::new);
        registerPage("ID_TRIAL_ACTIVATION_STEP", RegistrationFlowFragment::new);
        registerPage("ID_ACTIVATION_STEP", WaitPageFragment::new);
        registerPage("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE", RegistrationAttributesEditPage::new);
        registerPage("ID_GRANT_MANAGE_STORAGE", () -> createManageStorageFragment());
        registerPage("ID_STARTUP_WIZARD_FINISHED_PAGE", StartupWizardFinishedPage::new);
        registerPage("ID_STARTUP_WIZARD_OFFER_PAGE", WizardOfferPage::new);
        registerPage("ID_STARTUP_WIZARD_ENABLE_FIRST_SCAN_STEP", EnableFirstScanStep::new);
        registerPage("ID_STARTUP_WIZARD_TRIAL_OFFER_EIS_PAGE", TrialOfferWizardFragment::new);
        registerPage("ID_STARTUP_WIZARD_SUBSCRIPTION_STEP", ActivationWizardFragment::new);

        // Sits between the subscription step and the license key step, and may register nothing.
        registerLicenseStep();

        registerPage("ID_STARTUP_WIZARD_LICENSE_KEY_STEP", LicenseKeyWizardFragment::new);
    }

    @Override public void onWizardResult(int resultCode, Object resultData) {
        // Any code other than RESULT_OK, including RESULT_CANCELED, ends the activity instead of
        // advancing.
        if (resultCode == Activity.RESULT_OK) {
            getStateContext(MainWizardStep.class).proceed();
        } else {
            getActivity().finish();
        }
    }

    public final void registerLicenseStep() {
        LicenseInfo activeLicense = ServiceLocator.find(LicenseInfo.class);
        Class licenseInfoPageClass = activeLicense.getLicensePageClass();
        // A null page class leaves ID_STARTUP_WIZARD_LICENSE_STEP without a page.
        if (licenseInfoPageClass != null) {
            // Only the registration is guarded; createFragment runs later inside the lambda, so a
            // failure there is not caught by this block.
            try {
                registerPage("ID_STARTUP_WIZARD_LICENSE_STEP", () -> createFragment(licenseInfoPageClass));
            } catch (Throwable e) {
                Logger2.logErrorValues(getClass(), e);
            }
        }
    }

}
