/*
 * Shows an animated progress indicator while the profile view model reloads, then reports back
 * through deliverResult. onCreate gets the view model and observes its state, and onViewCreated
 * binds the indicator and calls reload. When a state with value CHECK arrives, the fragment waits
 * one second through the shared delayed-task controller. It then passes the request code, the
 * constant 1 and an operation id to deliverResult: -1 if the state's enabled flag is set,
 * otherwise 0. The indicator is shown and animated only between onStart and onStop.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("DONT_TRACK")
public class AntitheftOperationProgressFragment extends BaseDialogFragment implements ViewFactory3 {

	public ProfileViewModel viewModel;

	public ImageView progressIndicator;

	/**
	 * On state change handler.
	 */
	public final void onStateChanged(FlaggedValue deviceProtectionState) {
		// Only a CHECK value leads to a result; any other state is ignored and the progress stays
		// on screen. For example, an enabled CHECK state yields -1 and a disabled one yields 0.
		if (FlaggedValueType.CHECK == deviceProtectionState.getValue()) {
			startOperationDelayed(deviceProtectionState.isEnabled() ? -1 : 0);
		}
	}

	private void onDelayedOperation(int operationID) {
		startOperation(operationID);
	}

	public final void startOperation(int operationID) {
		deliverResult(getRequestCode(), 1, operationID, null);
	}

	public final void startOperationDelayed(int operationID) {
		// The lambda captures operationID and runs onDelayedOperation 1000 ms later, on the
		// controller's shared instance.
		DelayedTaskController
				.getInstance()
				.postDelayed(() -> onDelayedOperation(operationID), 1000L);
	}

	@Override
	public int getLayoutId() {
		return R.layout.antitheft_operation_progress;
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStop sets the indicator to INVISIBLE, so each restart has to make it visible again
		// before animating it.
		progressIndicator.setVisibility(View.VISIBLE);
		AnimationUtils2.startAnimatedImage(progressIndicator);
	}

	@Override
	public void onStop() {
		super.onStop();

		AnimationUtils2.stopAnimatedImage(progressIndicator);
		progressIndicator.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView) getContainer()).setTitle(R.string.menu_antitheft);

		// onStart reads this field, and in the fragment lifecycle onStart runs after
		// onViewCreated.
		progressIndicator = view.findViewById(R.id.antitheft_operation_progress_indicator);

		LocaleUtils.applyLegacyRtl(view);

		// Reloading is what pushes new states to the observer that onCreate registers.
		viewModel.reload();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = getViewModel(ProfileViewModel.class);
		// The observer is bound to this fragment as lifecycle owner and is in place before
		// onViewCreated triggers the reload.
		viewModel.getStateLiveData().observe(this, this::onStateChanged);
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup getContainer() {
		return FragmentViewAccessor.getView(this);
	}
}
