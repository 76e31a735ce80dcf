/*
 * Maps command keys to page navigation: each private method is bound by a Handler annotation to a
 * key from ResourceKeys or DialogCommands, and when that command fires it opens one page or dialog
 * through PageNavigator. The methods share no state, and openMainPage is the only one that
 * branches.
 */
package unnamed;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

/**
 * Opens anti-theft pages and dialogs on command.
 */
public class NavigationRouter extends BaseCommandHandler {

	@Handler(declaredIn = ResourceKeys.class, key = "${340}")
	private void openMainPage() {
		// The flag is read from settings on every command, so changing it changes the target page
		// the next time this command fires.
		if (getModule(ComponentHolder3.class).getSettings(SettingsKeys.class).getBoolean(SettingsKeys.ANTITHEFT_ACTIVE)) {
			PageNavigator.openPage(AntiTheftPagesFragment.class);
		} else {
			PageNavigator.openPage(AntiTheftStartFragment.class);
		}
	}

	@Handler(declaredIn = ResourceKeys.class, key = "${344}")
	private void openAuxiliaryPage() {
		PageNavigator.openPageWithArgs(AuxiliaryPage.class, AuxiliaryPage.createArguments(true));
	}

	@Handler(declaredIn = DialogCommands.class, key = "${269}")
	private void openScanPage() {
		PageNavigator.startPage(AddTrustedSimDialog.class);
	}

	@Handler(declaredIn = DialogCommands.class, key = "${702}")
	private void openRmPage() {
		PageNavigator.startPage(RemoteLockDialog.class);
	}

	@Handler(declaredIn = ResourceKeys.class, key = "${342}")
	private void openUsageStatsPermissionPage() {
		// openPageWithArgs passes the bundle built by the target page's own factory, which here
		// pairs a layout resource with the fragment or view model class that drives it.
		PageNavigator.openPageWithArgs(PermissionPage.class, PermissionPage.createArguments(R.layout.antitheft_grant_usage_stats_permission_page, UsageStatsPermissionFragment.class));
	}

	@Handler(declaredIn = ResourceKeys.class, key = "${343}")
	private void openAntiTheftPage() {
		PageNavigator.openPage(DeviceAdminPermissionPage.class);
	}

	@Handler(declaredIn = ResourceKeys.class, key = "${341}")
	private void openOverlayPermissionPage() {
		PageNavigator.openPageWithArgs(GenericPages.class, GenericPages.createArgs(R.layout.antitheft_grant_overlay_permission, OverlayPermissionViewModel.class));
	}
}
