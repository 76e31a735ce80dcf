/*
 * Registers the antitheft setup wizard's pages under string keys, each paired with a supplier that
 * builds that page's fragment only when the supplier is called. Permission pages come from static
 * factories that pair either a wizard settings section or a layout with a page or view model
 * class. A received result is posted to a Handler and handled after the current call returns. The
 * handler calls Z0 on the chain reached from b0(), and only for Activity.RESULT_OK does it pass a
 * new AntitheftMainFragment to s0.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;
import com.quanorix.ems2.megafon.R;

public class AntitheftPagesFragment extends BaseWizardPage {

	/**
	 * Returns ScopedActivity.class as the view model class for this page.
	 */
	@Override
	public Class<? extends BaseFragmentHost> getViewModelClass() {
		return ScopedActivity.class;
	}

	public static Fragment createMandatoryPermissionPage() {
		Fragment permissions = StartupWizardPages2.newInstance(WizardSettingsSection.ANTITHEFT_ALL_MANDATORY);
		return permissions;
	}

	public static Fragment createOptionalPermissionPage() {
		Fragment permissions = PermissionsFragment.newInstance(WizardSettingsSection.ANTITHEFT_ALL_OPTIONAL);
		return permissions;
	}

	public static Fragment createBackgroundLocationPage() {
		Fragment permissions = PermissionsFragment2.newInstance(WizardSettingsSection.ANTITHEFT_DEVICE_BACKGROUND_LOCATION);
		return permissions;
	}

	public static Fragment createOverlayPermissionPage() {
		Fragment genFragment = GenericPages.newInstance(R.layout.antitheft_grant_overlay_permission,
				OverlayPermissionViewModel.class);
		return genFragment;
	}

	public static Fragment createUsageStatsPage() {
		Fragment usagestatsFragment = PermissionPageFragment.newInstance(R.layout.antitheft_grant_usage_stats_permission_page,
				UsageStatsPermissionFragment.class);
		return usagestatsFragment;
	}

	public static Fragment createNotificationPolicyPage() {
		Fragment notificationPolicyFragment = PermissionPageFragment.newInstance(R.layout.antitheft_grant_access_notification_dnd_page,
				LegacyDelegate.class);
		return notificationPolicyFragment;
	}

	@Override
	public void registerPages() {
		// Keys must be unique strings. The progress and error keys of different steps share one
		// fragment class, but each supplier call makes a new instance.
		registerPage("antitheft_introduction", AntitheftIntroFragment::new);
		registerPage("antitheft_log_in", AntitheftLoginFragment::new);
		registerPage("antitheft_log_in_operation_progress", AntitheftProgressFragment::new);
		registerPage("antitheft_log_in_operation_error", AntitheftErrorScreen::new);
		registerPage("antitheft_create_account", AntitheftCreateAccountFragment::new);
		registerPage("antitheft_create_account_in_operation_progress", AntitheftProgressFragment::new);
		registerPage("antitheft_create_account_operation_error", AntitheftErrorScreen::new);
		registerPage("antitheft_login_verify_email", EmailVerificationFragment::new);
		registerPage("antitheft_verify_email_in_operation_progress", AntitheftProgressFragment::new);
		registerPage("antitheft_verify_email_operation_error", AntitheftErrorScreen::new);
		// The lambdas delay the factory call until the wizard asks for the page, so the fragment
		// is not built at registration time.
		registerPage("antitheft_grant_mandatory_runtime_permissions", () -> createMandatoryPermissionPage());
		registerPage("antitheft_grant_optional_runtime_permissions", () -> createOptionalPermissionPage());
		registerPage("antitheft_background_location_page", () -> createBackgroundLocationPage());
		registerPage("antitheft_grant_overlay_permission", () -> createOverlayPermissionPage());
		registerPage("antitheft_grant_usage_stats_permission", () -> createUsageStatsPage());
		registerPage("antitheft_grant_access_notification_policy_permission", () -> createNotificationPolicyPage());
		registerPage("antitheft_grant_device_admin_permission", DeviceAdminPermissionPage::new);
		registerPage("antitheft_create_pin", CreatePinFragment::new);
		// The trusted SIM step reuses AntiTheftWizardFragment, passing true to newInstance.
		registerPage("antitheft_add_trusted_sim", () -> AntiTheftWizardFragment.newInstance(true));
		registerPage("antitheft_add_trusted_contact", TrustedContactEditFragment::new);
		registerPage("antitheft_activate_operation_progress", AntitheftProgressFragment::new);
		registerPage("antitheft_activate_operation_error", AntitheftErrorScreen::new);
	}

	/**
	 * Z0 runs for every result. The main fragment is shown only when the value equals
	 * Activity.RESULT_OK (-1); for example, a value of 0 stops after Z0.
	 */
	private void onPermissionResult(int requestCode) {
		b0().w0().o().Z0();

		if (Activity.RESULT_OK == requestCode) {
			b0().s0(new AntitheftMainFragment());
		}
	}

	@Override
	public void onResultReceived(int requestCode, Object payload) {
		// A Handler built with no arguments uses the calling thread's Looper. The post defers
		// onPermissionResult past the current delivery of the result.
		new Handler().post(() -> onPermissionResult(requestCode));
	}

	@Override
	public ActionRequest getPageState() {
		return ActionRequest.USER;
	}
}
