/*
 * Settings page with one switch for scheduled network scanning, kept in sync with a boolean
 * setting view model. Turning the switch on while the setting is off goes through a permission
 * request: granting it enables the setting, and denying it flips the switch back off. Other
 * changes are written straight to the view model. The view model's live value updates the switch
 * and its enabled or disabled caption.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Connected Home - Settings")
public class ConnectedHomeSettingsFragment extends LegacyPermissionFragment implements ViewFactory3 {

	public SwitchMenuItemView scanSwitch;
	public BooleanSettingViewModel viewModel;

	private void onScheduledScanToggled(SwitchMenuItemView smiv, boolean val) {

		// Turning the switch off, or turning it on when the setting is already enabled, needs no
		// permission.
		if (val && !this.viewModel.isEnabled()) {

			this.handlePermissionRequest(WizardSettingsSection.CONNECTED_HOME_SCHEDULED_SCAN);

		} else {

			this.viewModel.setEnabled(val);

		}
	}

	private void enableScheduledScan() {

		this.viewModel.setEnabled(true);

	}

	private void uncheckScheduledScan() {

		this.scanSwitch.setChecked(false);

	}

	public final String getStateText(boolean val) {

		return ResourceUtils.getString(val ? R.string.common_enabled : R.string.common_disabled);

	}

	public final void bindScanSwitch(View v) {
		{
			this.scanSwitch = v.findViewById(R.id.menu_item_network_auto_scan);

			this.scanSwitch.setCheckedChangeListener(this::onScheduledScanToggled);
		}
	}

	public final void updateScanSwitch(boolean val) {
		// setChecked runs only when the shown state differs from the live value, so a matching
		// update leaves the switch untouched.
		if(this.scanSwitch.isChecked() != val)
		{
			this.scanSwitch.setChecked(val);

		}

		this.scanSwitch.setDescription(getStateText(val));

	}

	// LIFECYCLE

	@Override
	public void onViewCreated(View v, @Nullable Bundle bundle) {

		super.onViewCreated(v, bundle);

		// Registered before the switch is bound, so the granted and denied callbacks exist before
		// any toggle can start a request.
		this.createPermissionRequest(
			WizardSettingsSection.CONNECTED_HOME_SCHEDULED_SCAN
		).onGranted(
			this::enableScheduledScan
		).onDenied(
			this::uncheckScheduledScan
		);

		ActionBarView act = (ActionBarView) getActionBarView();

		act.setTitle(R.string.menu_settings);

		this.bindScanSwitch(v);

		LocaleUtils.applyLegacyRtl(v);

	}

	@Override
	public void onCreate(@Nullable Bundle b) {

		super.onCreate(b);

		{
			// Observed with the fragment as owner, so updates arrive only after it has started,
			// which is after onViewCreated has bound scanSwitch.
			this.viewModel = this.getViewModel(BooleanSettingViewModel.class);


			this.viewModel.getEnabledLiveData().observe(
				this,
				this::updateScanSwitch
			);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.connected_home_settings_page;
	}

	@Override
	public ViewGroup createView(Context ctx) {
		return FragmentViewFactory.createView(this, ctx);
	}

	@Override
	public ActionBarView createPresenter(Context ctx) {
		return FragmentViewFactory.createPresenter(this, ctx);
	}

	@Override
	public ViewGroup getActionBarView() {
		return FragmentViewAccessor.getView(this);
	}
}
