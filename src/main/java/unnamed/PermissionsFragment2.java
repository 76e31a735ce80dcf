/*
 * A deprecated startup-wizard page that asks for the permissions of one wizard feature, which is
 * passed as an enum ordinal in its arguments. onCreate gets a PermissionPresenter and loads the
 * feature's model from it. The view shows the texts of the model's first step and a single Allow
 * button. Allow either hands the list to the presenter or makes a system request with code 1000,
 * and the results go back into the model. Returning to the foreground re-checks the missing steps
 * and may close the page.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.List;

@Deprecated
public class PermissionsFragment2 extends StartupWizardBasePage {
	/**
	 * This is reported through A0 in onDismiss. Only finishOrNavigate raises it to RESULT_OK, so
	 * dismissing via back or the back button reports RESULT_CANCELED.
	 */
	public int resultCode = Activity.RESULT_CANCELED;
	/**
	 * Counts Allow presses that led to a request. The count is sent with the analytics in
	 * onDestroy.
	 */
	public int requestAttempts = 0;

	public PermissionPresenter presenter;

	public PermissionModel permissionModel;
	public Permission currentStep;

	public LinearLayout contentLayout;
	/**
	 * Cleared once the view exists and set on every pause or stop, so onStart and onResume
	 * re-check only after the page has left the foreground.
	 */
	public boolean pendingPermissionCheck;

	public static Bundle createArguments(WizardSettingsSection permissionFeature) {
		Bundle bundle = new Bundle();
		// loadFeatureModel maps the ordinal back with values()[], so reordering
		// WizardSettingsSection changes which feature stored arguments name.
		bundle.putInt("KEY_FEATURE", permissionFeature.ordinal());
		return bundle;
	}

	public static PermissionsFragment2 newInstance(WizardSettingsSection permissionFeature) {
		PermissionsFragment2 permissionsFragment = new PermissionsFragment2();
		permissionsFragment.p0(createArguments(permissionFeature));
		return permissionsFragment;
	}

	@Override
	public boolean isDialogMode() {
		return true;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = Z(PermissionPresenter.class);
		permissionModel = loadFeatureModel();
	}

	@Override
	public boolean i0() {
		if (getShowsDialog()) {
			dismiss();
			return true;
		}

		return super.i0();
	}

	@Override
	public void onPause() {
		super.onPause();
		pendingPermissionCheck = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		pendingPermissionCheck = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (needsPermissionCheck()) {
			finishOrNavigate();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needsPermissionCheck()) {
			finishOrNavigate();
		}
	}

	public final boolean needsPermissionCheck() {
		// True only after a pause or stop, and then only when no step is missing or some missing
		// step still requires action.
		return pendingPermissionCheck && (isPermissionListEmpty() || anyStepRequiresAction());
	}

	@Override
	public void onRightClicked() {
		requestPermissions();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentLayout = new LinearLayout(getContext());
		contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		((ViewGroup) view.findViewById(R.id.startup_wizard_main_content)).addView(contentLayout);
		bindStepTexts();
		configureButtons();
		if (getShowsDialog()) {
			((ActionBarView) k()).getBackButton().setOnClickListener(this::onRightClick);
		}
		pendingPermissionCheck = false;
	}

	public final Permission getCurrentStep() {
		if (currentStep == null) {
			// Lazily takes the group's first step and keeps it, so the group must hold at least
			// one step.
			currentStep = permissionModel.getGroup().getSteps().get(0);
		}
		return currentStep;
	}

	public final void configureButtons() {
		((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
		((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_allow);
		((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
	}

	public final void bindStepTexts() {
		int titleResource = getCurrentStep().getType();
		// A resource id of 0 means no text, so that view keeps whatever it showed before.
		if (titleResource != 0) {
			getTitleView().setText(titleResource);
		}

		int descriptionResource = permissionModel.getGroup().getDescriptionRes();
		if (descriptionResource != 0) {
			getDescriptionView().setText(descriptionResource);
		}

		int textResource = getCurrentStep().getLevel();
		if (textResource != 0) {
			getDetailView().setText(textResource);
		}

		int noticeResource = getCurrentStep().getFlags();
		if (noticeResource != 0) {
			getNoticeView().setText(noticeResource);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (G() && getCurrentStep().hasEvent()) {
			AnalyticsTracker analytics = Analytics.newScreenEvent().put("class", g() != null ? g().getClass() : null).put("attempts", requestAttempts).put("result", isPermissionListEmpty());
			analytics.send(getCurrentStep().getEvent());
		}
	}

	public PermissionModel loadFeatureModel() {
		PermissionModel permissionModel = null;
		Bundle bundle = requireArguments();
		if (bundle.containsKey("KEY_FEATURE")) {
			// setFeature must run before getFeatureModel. Without KEY_FEATURE the method returns
			// null.
			presenter.setFeature(WizardSettingsSection.values()[bundle.getInt("KEY_FEATURE")]);
			permissionModel = presenter.getFeatureModel();
		}
		return permissionModel;
	}

	public final void requestPermissions() {
		// With nothing to request, the page closes at once and no attempt is counted.
		if (!permissionModel.hasPermissionsToRequest()) {
			finishOrNavigate();
			return;
		}
		requestAttempts++;
		List<String> permissions = permissionModel.getPermissions();
		// If a filtered permission reports no rationale, the presenter gets the list with true
		// instead of a system request. Otherwise, on API 30 and above, the presenter is told with
		// false before the system request.
		if (hasUngrantedPermissions(permissions)) {
			presenter.onPermissionsRequested(permissions, true);
		} else {
			if (Build.VERSION.SDK_INT > 29) {
				presenter.onPermissionsRequested(permissions, false);
			}
			requestPermissions(permissions.toArray(new String[permissions.size()]), 1000);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Closing is decided before the model receives the new results, so it uses the state at
		// callback time.
		if (hasUngrantedPermissions(permissionModel.getPermissions()) && anyStepRequiresAction()) {
			finishOrNavigate();
		}
		permissionModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		A0(resultCode, null);
		super.onDismiss(dialog);
	}

	/**
	 * Dialog mode closes with RESULT_OK. Otherwise G() picks between R() and popping the
	 * navigator's back stack.
	 */
	public final void finishOrNavigate() {
		if (getShowsDialog()) {
			resultCode = Activity.RESULT_OK;
			dismiss();
		} else if (G()) {
			R();
		} else {
			getNavigationView().getNavigator().popBackStack();
		}
	}

	public final boolean isPermissionListEmpty() {
		return permissionModel.getMissingSteps().size() <= 0;
	}

	public final boolean anyStepRequiresAction() {
		for (Permission value : permissionModel.getMissingSteps()) {
			if (value.requiresAction()) {
				return true;
			}
		}
		return false;
	}

	public final boolean hasUngrantedPermissions(List<String> list) {
		for (String grantedPermission : permissionModel.filterPermissions(list)) {
			if (!shouldShowRequestPermissionRationale(grantedPermission)) {
				return true;
			}
		}
		return false;
	}

	private void onRightClick(View v) {
		dismiss();
	}
}
