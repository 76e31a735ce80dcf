/*
 * Registers the startup wizard's pages under fixed string ids, each paired with a factory that
 * builds its fragment. A concrete subclass supplies the activation step. When the wizard ends,
 * result code -1 tells the ListScreen view model to complete the wizard; any other code finishes
 * the host activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.ems2.megafon.R;

public abstract class StartupWizardSteps extends BaseWizardActivity {
    /**
     * Called once inside setupWizard, so the subclass must be able to build its factory at that
     * point.
     */
    public abstract PresenterFactory createActivationStep();

    public static Fragment startupWizardPage() {
        return StartupWizardPages.newInstance(WizardSettingsSection.STARTUP_WIZARD);
    }

    /**
     * Generic page built from the storage-permission layout, bound to its view model class, with
     * the flag set to true.
     */
    public static Fragment manageStoragePermissionPage() {
        return GenericPages.newInstance(R.layout.manage_external_storage_permission_page, ManageExternalStoragePermissionViewModel.class, true);
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return ListScreen.class;
    }

    @Override
    public void setupWizard() {
        // Each id is paired with a factory, not a ready-made fragment, so each page is built from
        // its factory rather than up front.
        registerPage("ID_ACCEPT_EULA_STEP", StartupWizardEulaFragment::new);
        registerPage("ID_GOOGLE_AUTO_RESTORE_STEP", GoogleAutoRestoreStep::new);
        registerPage("ID_SECURITY_PRODUCTS_DETECTION", SecurityProductsDetectionStep::new);
        registerPage("ID_USER_CONSENT", UserConsentFragment::new);
        registerPage("ID_SHOW_EULA_STEP", ShowEulaStep::new);
        registerPage("ID_STARTUP_PERMISSION_STEP", () -> startupWizardPage());
        registerPage("ID_EMUI_ROM_HUAWEI_PROTECTED", MiuiPermissionFragment::new);
        registerPage("ID_CHECK_MYESET_ACCOUNT_EXIST_STEP", WaitPageFragment::new);
        registerPage("ID_CHECK_MYESET_ACCOUNT_EXIST_ERROR_STEP", ActivationErrorFragment::new);
        registerPage("ID_LOGIN_WITH_MY_ESET_STEP", LoginWithAccountStep::new);
        // Unlike the other entries, this one calls the subclass method right away and registers
        // whatever factory it returns.
        registerPage("ID_ACTIVATION_STEP", createActivationStep());
        registerPage("ID_GRANT_MANAGE_STORAGE", () -> manageStoragePermissionPage());
        registerPage("ID_STARTUP_WIZARD_FINISHED_PAGE", StartupWizardFinishedPage::new);
    }

    @Override
    public void onWizardResult(int resultCode, Object resultContext) {
        // -1 is the success code here. Every other value, including 0, closes the host activity
        // without completing the wizard.
        if (resultCode == -1) {
            getViewModel(ListScreen.class).completeWizard();
        } else {
            getHostActivity().finish();
        }
    }
}
