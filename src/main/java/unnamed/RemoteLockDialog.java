/*
 * Shows a dialog with the device name and device id as the sender of a remote lock, and a single
 * OK button that closes it. onCreate fetches AccountInfoProvider and onViewCreated reads it, so
 * the two must run in that order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Remote Lock Dialog")
public class RemoteLockDialog extends BaseDialogFragment implements ViewFactory5, ToolbarPageFactory {

	public AccountInfoProvider viewModel;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView senderName = view.findViewById(R.id.antitheft_remote_lock_sender_name);
		// The sender name field shows the device name, and the sender number field below shows the
		// device id.
		senderName.setText(viewModel.getDeviceName());

		TextView senderId = view.findViewById(R.id.antitheft_remote_lock_sender_number);
		senderId.setText(viewModel.getDeviceId());

		((ButtonBarHost) getView2()).setRightButtonText(R.string.common_ok);
		((ButtonBarHost) getView2()).setRightClickListener(this::onOkClick);

		LocaleUtils.applyLegacyRtl(view);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be assigned here, before onViewCreated reads viewModel to fill the two text fields.
		viewModel = getViewModel(AccountInfoProvider.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.antitheft_remote_lock_dialog;
	}

	@Override
	public ViewGroup createView(Context context) {
		return ViewFactoryHelper2.createViewGroup(this, context);
	}

	@Override
	public ActionBarMoreButton createController(Context context) {
		return ViewFactoryHelper2.createView(this, context);
	}

	@Override
	public ViewGroup createView2(Context context) {
		return ViewFactories.createContainer(this, context);
	}

	@Override
	public ButtonBarHost createToolbar(Context context) {
		return ViewFactories.createContent(this, context);
	}

	public ViewGroup getHeaderView() {
		return getRootView();
	}

	/**
	 * The container returned here is cast to ButtonBarHost in onViewCreated to add the OK button.
	 */
	public ViewGroup getView2() {
		return getViewGroup();
	}

	/**
	 * OK only dismisses; nothing is saved or logged here.
	 */
	private void onOkClick(View view) {
		dismiss();
	}
}
