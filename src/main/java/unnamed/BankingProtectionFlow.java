/*
 * Builds the banking protection wizard by registering, for each PageKeys string, a supplier that
 * creates its fragment. The static factories tie each permission page either to the
 * BANKING_PROTECTION section or to a layout and class pair. The main page is instead built per
 * instance from the activity extras. Any wizard result pops one entry off the navigation back
 * stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;

public class BankingProtectionFlow extends BaseWizardActivity {
    public static Fragment createRuntimePermissionPage() {
        return PermissionsFragment.newInstance(WizardSettingsSection.BANKING_PROTECTION);
    }

    public static Fragment createLocationPermissionPage() {
        return PermissionsFragment2.newInstance(WizardSettingsSection.BANKING_PROTECTION);
    }

    public static Fragment createOverlayPermissionPage() {
        // The overlay page pairs a layout with OverlayPermissionViewModel rather than using a
        // dedicated fragment class.
        return GenericPages.newInstance(com.quanorix.ems2.megafon.R.layout.bp_page_permission_overlay, OverlayPermissionViewModel.class);
    }

    public static Fragment createUsageAccessPage() {
        return PermissionPageFragment.newInstance(com.quanorix.ems2.megafon.R.layout.bp_page_permission, UsageStatsPermissionFragment.class);
    }

    /**
     * These keys name pages in registerPage; every key except MANAGE_APPS carries the PK_BP_
     * prefix.
     */
    public interface PageKeys {

        String INTRODUCTION_PAGE = "PK_BP_INTRODUCTION";
        String RUNTIME_PERMISSION_PAGE = "PK_BP_RUNTIME_PERMISSION";
        String LOCATION_PERMISSION_PAGE = "PK_BP_LOCATION_PERMISSION";
        String PERMISSION_OVERLAY_PAGE = "PK_BP_PERMISSION_OVERLAY";
        String PERMISSION_USAGE_ACCESS_PAGE = "PK_BP_PERMISSION_USAGE_ACCESS";
        String SAFE_LAUNCHER_INFO_PAGE = "PK_BP_SAFE_LAUNCHER_INFO";
        String MAIN_PAGE = "PK_BP_MAIN";
        String MANAGE_APPS_PAGE = "MANAGE_APPS";
    }


    @Override
    public Class<? extends StateContext> getViewModelClass() {
        // This returns the view-model class that the wizard uses for its state.
        return ProviderFactory5.class;
    }

    @Override
    public void setupWizard() {

        // Every page key from PageKeys is registered here; a key added to PageKeys without a
        // matching registerPage has no page.
        registerPage(PageKeys.INTRODUCTION_PAGE, BankingProtectionIntroFragment::new);
        registerPage(PageKeys.RUNTIME_PERMISSION_PAGE, BankingProtectionFlow::createRuntimePermissionPage);
        registerPage(PageKeys.LOCATION_PERMISSION_PAGE, BankingProtectionFlow::createLocationPermissionPage);
        registerPage(PageKeys.PERMISSION_OVERLAY_PAGE, BankingProtectionFlow::createOverlayPermissionPage);
        registerPage(PageKeys.PERMISSION_USAGE_ACCESS_PAGE, BankingProtectionFlow::createUsageAccessPage);
        registerPage(PageKeys.SAFE_LAUNCHER_INFO_PAGE, BankingProtectionFragment::new);
        // Bound to this instance, not static, because the main page is built from this activity's
        // arguments.
        registerPage(PageKeys.MAIN_PAGE, this::createMainPage);
        registerPage(PageKeys.MANAGE_APPS_PAGE, ManageAppsFragment::new);
    }

    private Fragment createMainPage() {
        return PaymentProtectionFragment.newInstance(getExtras());
    }

    @Override
    public void onWizardResult(int pageId, Object data) {
        // pageId and data are ignored, so every result, whatever page it came from, just pops the
        // back stack once.
        getNavigationView().getNavigator().popBackStack();
    }
}
