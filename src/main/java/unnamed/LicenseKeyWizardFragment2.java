package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

/**
 * Wizard host for license key activation; pages are looked up by the string IDs registered below,
 * so an ID must match what the wizard steps emit.
 */
public class LicenseKeyWizardFragment2 extends BaseWizardActivity implements AntitheftPage {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return LicenseKeyWizardContext.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_LICENSE_KEY_ACTIVATION_ENTER_KEY", LicenseKeyEnterPage::new);
        registerPage("ID_ACTIVATION_STEP", WaitPageFragment::new);
        registerPage("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE", RegistrationAttributesEditPage::new);
        registerPage("ID_LEAKED_LICENSE_PAGE", LeakedLicenseWizardPage::new);
        // A lambda rather than a constructor reference, because the upgrade page needs the current
        // LicensePage component when it is created.
        registerPage("ID_UPGRADE_TO_PREMIUM_PAGE", () -> createUpgradePage());
        registerPage("ID_GENERAL_ACTIVATION_ERROR", ActivationErrorFragment::new);
        registerPage("ID_STARTUP_WIZARD_ACTIVATION_FINISHED", WizardFinishedFragment::new);
    }

    private Fragment createUpgradePage() {
        return PurchaseFragmentFactory.createFragment(getComponent(LicensePage.class).getPage(), "License key activation wizard");
    }

    /**
     * Results are forwarded unchanged to dispatchResult, which hands them to DeviceAdminHelper2.
     */
    @Override
    public void onWizardResult(int i, Object obj) {
        dispatchResult(i, obj);
    }

    /**
     * The navigation, message, back, result and active hooks all delegate to DeviceAdminHelper2
     * with this page as the argument.
     */
    @Override
    public boolean isNavigable() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void showMessage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void onBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void dispatchResult(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public int getContainerId() {
        return R.id.license_key_wizard_container;
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }
}
