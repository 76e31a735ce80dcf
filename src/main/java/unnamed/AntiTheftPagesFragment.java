/*
 * Builds the anti-theft setup flow as a set of string-keyed page factories and reacts to the
 * result a page reports. registerPages pairs each key with a supplier rather than a fragment
 * instance, so a fragment is created only when its supplier is invoked. getFragmentClass and
 * getFlow hand the base class the state class and the USER action request. A reported result is
 * deferred through a Handler, which then pops the back stack and, on success, shows the anti-theft
 * main page.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;
import com.quanorix.ems2.megafon.R;

/**
 * Registers the anti-theft setup pages and handles the final result.
 */
public class AntiTheftPagesFragment extends BaseAuthorizationFragment {

    @Override
    public void registerPages() {
        // Constructor references and static factories go in as suppliers, so each call to a
        // supplier yields a new fragment.
        registerPage("antitheft_introduction", AntitheftIntroFragment::new);

        // The page is chosen once, when the pages are registered. Later changes to isEnabled() do
        // not swap it.
        registerPage("antitheft_connect_myeset", getViewModel(MyEsetSetupViewModel.class).isEnabled() ? MyEsetAuthorizationFragment::new : AntitheftMyEsetConnectFragment::new);

        registerPage("antitheft_grant_mandatory_runtime_permissions", AntiTheftPagesFragment::createMandatoryPermissionsPage);

        registerPage("antitheft_grant_optional_runtime_permissions", AntiTheftPagesFragment::createOptionalPermissionsPage);

        registerPage("antitheft_grant_sms_permissions", AntiTheftPagesFragment::createSmsPermissionPage);

        registerPage("antitheft_background_location_page", AntiTheftPagesFragment::createBackgroundLocationPage);

        registerPage("antitheft_grant_overlay_permission", AntiTheftPagesFragment::createOverlayPermissionPage);

        registerPage("antitheft_grant_usage_stats_permission", AntiTheftPagesFragment::createUsageStatsPermissionPage);

        registerPage("antitheft_grant_access_notification_policy_permission", AntiTheftPagesFragment::createNotificationPolicyPage);

        registerPage("antitheft_grant_device_admin_permission", DeviceAdminPermissionPage::new);

        registerPage("antitheft_create_pin", CreatePinFragment::new);

        // A lambda is needed here because newInstance takes an argument, and true is passed on
        // every creation.
        registerPage("antitheft_add_trusted_sim", () -> AntiTheftWizardFragment.newInstance(true));

        registerPage("antitheft_add_trusted_contact", TrustedContactEditFragment::new);

        registerPage("antitheft_activate_operation_progress", WaitPageFragment::new);

        registerPage("antitheft_activate_operation_error", ActivationErrorPage::new);
    }

    @Override
    public Class<? extends StateContext> getFragmentClass() {
        return AntiTheftPagesState.class;
    }

    @Override
    public ActionRequest getFlow() {
        return ActionRequest.USER;
    }

    /**
     * The static factories below each fix one WizardSettingsSection or layout. The mandatory and
     * SMS pages use StartupWizardPages2, the optional page uses PermissionsFragment, and
     * background location uses PermissionsFragment2.
     */
    public static Fragment createMandatoryPermissionsPage() {
        return StartupWizardPages2.newInstance(WizardSettingsSection.ANTITHEFT_ALL_MANDATORY);
    }

    public static Fragment createOptionalPermissionsPage() {
        return PermissionsFragment.newInstance(WizardSettingsSection.ANTITHEFT_ALL_OPTIONAL);
    }

    public static Fragment createSmsPermissionPage() {
        return StartupWizardPages2.newInstance(WizardSettingsSection.ANTITHEFT_SMS);
    }

    public static Fragment createBackgroundLocationPage() {
        return PermissionsFragment2.newInstance(WizardSettingsSection.ANTITHEFT_DEVICE_BACKGROUND_LOCATION);
    }

    public static Fragment createOverlayPermissionPage() {
        // Pairs the overlay layout with OverlayPermissionViewModel's class, not an instance, so
        // GenericPages receives only the type.
        return GenericPages.newInstance(R.layout.antitheft_grant_overlay_permission, OverlayPermissionViewModel.class);
    }

    public static Fragment createUsageStatsPermissionPage() {
        // The usage-stats and notification-policy pages share PermissionRequestPage. Only the
        // layout and the fragment class passed to it differ.
        return PermissionRequestPage.newInstance(R.layout.antitheft_grant_usage_stats_permission_page, UsageStatsPermissionFragment.class);
    }

    public static Fragment createNotificationPolicyPage() {
        return PermissionRequestPage.newInstance(R.layout.antitheft_grant_access_notification_dnd_page, LegacyDelegate.class);
    }

    /**
     * The data argument is ignored, and only resultCode is forwarded to onRequestResult.
     */
    @Override
    public void onPageResult(int resultCode, Object data) {
        // Posted so it runs after the current callback returns. Handler() binds to the calling
        // thread's looper.
        new Handler().post(() -> onRequestResult(resultCode));
    }

    private void onRequestResult(int resultCode) {
        // The back stack is popped first. The main page is shown only on RESULT_OK.
        getNavigationView().getNavigator().getFragmentManager().popBackStack();
        // Any other code, for example RESULT_CANCELED (0), stops after the pop, and no new
        // fragment is shown.
        if (Activity.RESULT_OK == resultCode) {
            getNavigationView().showFragment(new AntitheftMainFragment());
        }
    }
}
