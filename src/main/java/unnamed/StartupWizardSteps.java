/*
 * Declares the startup wizard's steps, each an id string paired with a fragment factory, and
 * leaves the activation step's factory to subclasses. onResult completes the wizard through the
 * ListScreen view model on -1 and finishes the host activity on any other code.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.ems2.megafon.R;

public abstract class StartupWizardSteps extends BaseWizardActivity {
    public abstract PresenterFactory createActivationStep();

    public static Fragment startupWizardPage() {
        return StartupWizardPages.newInstance(WizardSettingsSection.STARTUP_WIZARD);
    }

    public static Fragment manageStoragePermissionPage() {
        return GenericPages.newInstance(R.layout.manage_external_storage_permission_page, ManageExternalStoragePermissionViewModel.class, true);
    }

    @Override
    public Class<? extends StateContext> getHostClass() {
        return ListScreen.class;
    }

    @Override
    public void registerSteps() {
        // Steps are registered in this sequence under their id strings.
        addStep("ID_ACCEPT_EULA_STEP", StartupWizardEulaFragment::new);
        addStep("ID_GOOGLE_AUTO_RESTORE_STEP", GoogleAutoRestoreStep::new);
        addStep("ID_SECURITY_PRODUCTS_DETECTION", SecurityProductsDetectionStep::new);
        addStep("ID_USER_CONSENT", UserConsentFragment::new);
        addStep("ID_SHOW_EULA_STEP", ShowEulaStep::new);
        // These static helpers build a new page each time the factory runs.
        addStep("ID_STARTUP_PERMISSION_STEP", () -> startupWizardPage());
        addStep("ID_EMUI_ROM_HUAWEI_PROTECTED", MiuiPermissionFragment::new);
        addStep("ID_CHECK_MYESET_ACCOUNT_EXIST_STEP", WaitPageFragment::new);
        addStep("ID_CHECK_MYESET_ACCOUNT_EXIST_ERROR_STEP", ActivationErrorFragment::new);
        addStep("ID_LOGIN_WITH_MY_ESET_STEP", LoginWithAccountStep::new);
        // createActivationStep is called during registration, so its factory is fixed for this
        // registerSteps call.
        addStep("ID_ACTIVATION_STEP", createActivationStep());
        addStep("ID_GRANT_MANAGE_STORAGE", () -> manageStoragePermissionPage());
        addStep("ID_STARTUP_WIZARD_FINISHED_PAGE", StartupWizardFinishedPage::new);
    }

    @Override
    public void onResult(int resultCode, Object resultContext) {
        // Only -1 completes the wizard; every other code finishes the host activity.
        if (resultCode == -1) {
            getViewModel(ListScreen.class).completeWizard();
        } else {
            getHostActivity().finish();
        }
    }
}
