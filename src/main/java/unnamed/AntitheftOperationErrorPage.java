/*
 * Error page for a failed antitheft operation. Its header and description texts come from an error
 * code passed in the fragment arguments. The footer's right button offers a retry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class AntitheftOperationErrorPage extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

	// ---------------- Lifecycle ----------------

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getHeaderView()).setTitle(R.string.app_lock_reset_pin);

		TextView header      = (TextView) view.findViewById(R.id.antitheft_operation_error_header);
		TextView description = (TextView) view.findViewById(R.id.antitheft_operation_error_description);

		long errorCode = getErrorCode();
		// error code 1 means missing internet connection
		if (1L == errorCode) {
			header.setText(R.string.common_no_internet_connection);
			description.setText(R.string.common_check_internet_connection);
		}
		else {
			// Codes other than 1 take their texts from OperationErrorTexts, and so does the -1
			// returned when no code was supplied.
			header.setText(OperationErrorTexts.getHeader(errorCode));
			description.setText(OperationErrorTexts.getDescription(errorCode));
		}

		((ButtonBarHost) getFooterView()).setRightButtonText(R.string.common_retry);
		((ButtonBarHost) getFooterView()).setRightClickListener(this::onRetryClicked);

		LocaleUtils.applyLegacyRtl(view);
	}

	// ---------------- Retrieving data ----------------

	public final long getErrorCode() {
		// requireArguments throws if the fragment has no arguments bundle, and a bundle without
		// the key yields -1.
		return requireArguments().getLong("error_code", -1);
	}

	// ---------------- Events handling ----------------

	private void onRetryClicked(View view) {
		// Retry closes the page with result code 3 and does not repeat the operation itself, so
		// the receiver of that code must act on it.
		finishWithCode(3);
	}

	// ---------------- Delegating methods ----------------

	@Override
	public int getLayoutId() {
		return R.layout.antitheft_operation_error;
	}

	/**
	 * Each override from here down passes this page to a DeviceAdminHelper2 method and returns its
	 * answer unchanged, so navigation, back handling and result delivery all live in that helper.
	 */
	@Override
	public boolean isToolbarVisible() {
		return DeviceAdminHelper2.hasDialogFragment(this);
	}

	@Override
	public void finishWithCode(int resultCode) {
		DeviceAdminHelper2.finishWithResult(this, resultCode);
	}

	@Override
	public boolean isBackEnabled() {
		return DeviceAdminHelper2.canHandleBack(this);
	}

	@Override
	public void finish() {
		DeviceAdminHelper2.cancel(this);
	}

	@Override
	public void onDataReceived(int requestCode, Object result) {
		DeviceAdminHelper2.sendResult(this, requestCode, result);
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		DeviceAdminHelper2.saveState(this, savedInstanceState);
	}

	// ---------------- ViewFactory3 & PermissionPage implementations ----------------

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup createView2(Context context) {
		return ViewFactory2.createContainer(this, context);
	}

	@Override
	public ButtonBarHost createHolder(Context context) {
		return ViewFactory2.createView(this, context);
	}

	/**
	 * onViewCreated casts this to ActionBarView, so whatever FragmentViewAccessor returns must be
	 * of that type or setting the title fails.
	 */
	public ViewGroup getHeaderView() {
		return FragmentViewAccessor.getView(this);
	}

	/**
	 * onViewCreated casts this to ButtonBarHost to set up the retry button, so the returned group
	 * must implement it.
	 */
	public ViewGroup getFooterView() {
		return ViewGroupUtils.getViewGroup(this);
	}
}
