/*
 * PIN entry dialog. Each PIN change from the PinBoardView is either sent to
 * PinAuthenticationViewModel.verifyPin or used to refresh the message and keys. A correct result
 * sets result code -1 and removes the fragment. A wrong one shows an error, clears the board and
 * schedules a refresh after two seconds. While the lockout wait time observed from
 * StorageViewModel is positive, the board is disabled and the wait is shown. All scheduled
 * refreshes share one runnable, so they can be cancelled on pause, on input and on each lockout
 * tick.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pin.PinBoardView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PinAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PinAuthenticationFragment extends HiltBaseFragment implements PinBoardView.PinCodeChangedListener {

	public PinBoardView pinBoard;

	public TextView messageText;

	public StorageViewModel authService;

	public PinAuthenticationViewModel pinViewModel;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		authService = provide(StorageViewModel.class);

		pinViewModel = provide(PinAuthenticationViewModel.class);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.authorization_request_pin_page;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.setBackgroundColor(ResourceUtils.getColor(R.color.aura_dialog_transparent_background_dark));
		view.setOnClickListener(this::onBackgroundClick);

		messageText = (TextView) view.findViewById(R.id.authorization_request_pin_page_message);

		pinBoard = (PinBoardView) view.findViewById(R.id.authorization_request_pin_page_pin_board);
		pinBoard.setPinCodeChangedListener(this);

		// The fade-in and slide-up run only on first creation, not when the fragment is restored
		// from saved state.
		if (null == savedInstanceState) {
			view.startAnimation(AnimationFactory.alphaAnimation(0.f, 1.f, 300L, null));
			view.findViewById(R.id.authorization_request_pin_page_content).startAnimation(
					AnimationFactory.slideAnimation(0.f, 0.f, DrawableUtils.dpToPx((int) getResources().getDimension(R.dimen.dialog_authorization_height)), 0.f, 300L,
							new DecelerateInterpolator(), null));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStart() {
		super.onStart();

		// Observers are registered in onStart with this fragment as lifecycle owner; values from
		// getAvailableBytes are handled as lockout wait times.
		authService.getAvailableBytes().observe(this, waitTime -> onLockoutTick(waitTime));
		pinViewModel.getPinResult().observe(this, isCorrect -> onPinResult(isCorrect));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		super.onPause();

		cancelLockoutUpdate();
	}

	@Override
	public boolean onBackPressed() {
		// Back reports result code 0 with no data before closing, and returning true marks the
		// press as handled.
		setFragmentResult(0, null);

		navigateBack();

		return true;
	}

	@Override
	public void onPinChanged(TextInputState pinCode) {
		cancelLockoutUpdate();

		if (pinCode.isDirty()) {
			submitPin(pinCode.getText());
		} else {
			updatePinState();
		}
	}

	public final void onPinResult(boolean isCorrect) {
		if (isCorrect) {
			pinBoard.setTouchable(false);

			setFragmentResult(-1, null); // callback
			navigateBack(); // close
		} else {
			messageText.setText(ResourceUtils.getString(R.string.app_lock_incorrect_pin));

			pinBoard.clearPinCode();

			scheduleLockoutUpdate();
		}
	}

	/**
	 * A single stored instance, so cancel removes exactly what postDelayed queued.
	 */
	public final Callback2 lockoutRunnable = () -> updatePinState();

	public final void scheduleLockoutUpdate() {
		DelayedTaskController.getInstance().postDelayed(lockoutRunnable, 2_000L);
	}

	public final void cancelLockoutUpdate() {
		DelayedTaskController.getInstance().cancel(lockoutRunnable);
	}

	public final void onLockoutTick(long waitTime) {
		cancelLockoutUpdate();

		// Any positive wait shows the formatted wait and disables the board; zero or below
		// restores the normal prompt and keys.
		if (waitTime > 0L) {
			messageText.setText(AppLockTimeFormatter.formatWaitTime(waitTime));

			pinBoard.setEnabled(false);
		} else {
			updatePinState();
		}
	}

	public final void updatePinState() {
		TextInputState pinCode = pinBoard.getPinCode();

		boolean pinEmpty = pinCode.getLength() == 0;

		String text = pinEmpty ? ResourceUtils.getString(R.string.app_lock_enter_pin) : maskPin(pinCode);

		messageText.setText(text);
		pinBoard.setEnabled(true);

		// Board items at index 9 and 11 are enabled only once the PIN has at least one character.
		pinBoard.setItemEnabled(9, !pinEmpty);
		pinBoard.setItemEnabled(11, !pinEmpty);
	}

	public final String maskPin(TextInputState pinCode) {
		String text = pinCode.getText();

		// For example, a 12-character PIN is cut to its first 10 characters and shown as ten
		// spaced marks.
		if (text.length() > 10) {
			text = text.substring(0, 10); // limit pin view
		}

		return text.replaceAll(".", " \u25CF "); // one spaced circle per character
	}

	public final void navigateBack() {
		getDialogManager().beginTransaction().remove(this).commit(); // detach this
	}

	public final void submitPin(String pin) {
		pinViewModel.verifyPin(pin);
	}

	private void onBackgroundClick(View view) {
		navigateBack();
	}
}
