/*
 * Shows a PIN board, sends each entered PIN to PinAuthenticationViewModel for checking and reports
 * the outcome to the target fragment through sendResult. A wrong PIN clears the board and shows an
 * error. After 2000 ms the shared retryRunnable restores the prompt. Lockout ticks from
 * StorageViewModel disable the board while time remains. Any new input, lockout tick or pause
 * cancels a pending retry first, so a stale restore cannot overwrite newer state or re-enable the
 * board during a lockout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pin.PinBoardView;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PinAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Screen displays pin board and notifies listeners when PIN is checked.
 */
@AndroidEntryPoint
public class PinAuthenticationFragment2 extends HiltBaseFragment3 implements PinBoardView.PinCodeChangedListener {
    public StorageViewModel pinSettings;
    public PinAuthenticationViewModel viewModel;

    public TextView messageView;
    public PinBoardView pinBoard;

    /**
     * Kept as one final instance so that cancelLockoutCheck can remove exactly the callback that
     * scheduleLockoutCheck posted.
     */
    public final Callback2 retryRunnable = () -> showUnlockState();

    public static PinAuthenticationFragment2 newInstance(boolean isAnimationEnabled) {
        PinAuthenticationFragment2 fragment = new PinAuthenticationFragment2();
        fragment.setAnimationEnabled(isAnimationEnabled);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.authorization_request_pin_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinSettings = getViewModel(StorageViewModel.class);
        viewModel = getViewModel(PinAuthenticationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageView = view.findViewById(com.quanorix.ems2.megafon.R.id.authorization_request_pin_page_message);

        pinBoard = view.findViewById(com.quanorix.ems2.megafon.R.id.authorization_request_pin_page_pin_board);
        pinBoard.setPinCodeChangedListener(this);

        TextView hintView = view.findViewById(com.quanorix.ems2.megafon.R.id.authorization_request_pin_page_hint);
        hintView.setText(com.quanorix.ems2.megafon.R.string.app_lock_forgot_pin);
        hintView.setOnClickListener(this::onForgotPinClicked);

        // The entry animation runs only on first creation, not after recreation from saved state,
        // and only when the argument flag is set. It takes an offset derived from the dialog
        // height dimension and runs for 300 with a decelerate interpolator.
        if (savedInstanceState == null && isAnimationEnabled()) {
            view.findViewById(com.quanorix.ems2.megafon.R.id.authorization_request_pin_page_content).startAnimation(
                    AnimationFactory.createTranslation(
                            0,
                            0,
                            DrawableUtils.dpToPx((int) getResources().getDimension(com.quanorix.ems2.megafon.R.dimen.dialog_authorization_height)),
                            0,
                            300,
                            new DecelerateInterpolator(),
                            null
                    )
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        pinSettings.getAvailableBytes().observe(this, value -> onLockoutTick(value));
        viewModel.getPinResult().observe(this, isPinCorrect -> onPinChecked(isPinCorrect));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending prompt restore so it does not touch the views while the fragment is
        // paused.
        cancelLockoutCheck();
    }

    @Override
    public void onPinCodeChanged(TextInputState inputState) {
        cancelLockoutCheck();
        // Input marked dirty is submitted for verification. Otherwise the prompt and the board's
        // enabled items are refreshed.
        if (inputState.isDirty()) {
            submitPin(inputState.getText());
        } else {
            showUnlockState();
        }
    }

    private void onForgotPinClicked(View view) {
        // Uses the same 3 as a correct PIN, but with 0 instead of -1, so the receiver can tell the
        // two outcomes apart.
        sendResult(getTargetFragment(), 3, 0, null);
    }

    public final String maskPin(TextInputState inputState) {
        String pinText = inputState.getText();
        // The mask is capped at 10 characters and each one becomes " ● ". For example, "1234"
        // gives four dots, and a 12-character entry still shows only 10.
        if (pinText.length() > 10) {
            pinText = pinText.substring(0, 10);
        }
        return pinText.replaceAll(".", " ● ");
    }

    public final void submitPin(String pin) {
        viewModel.verifyPin(pin);
    }

    public final void onPinChecked(boolean isPinCorrect) {
        if (isPinCorrect) {
            // Touch is turned off before the result is sent, so no further digits can be entered
            // once the PIN is accepted.
            pinBoard.setTouchable(false);
            sendResult(getTargetFragment(), 3, -1, null);
        } else {
            messageView.setText(ResourceUtils.getString(com.quanorix.ems2.megafon.R.string.app_lock_incorrect_pin));
            pinBoard.clearPinCode();
            scheduleLockoutCheck();
        }
    }

    public final void onLockoutTick(long remainingMillis) {
        cancelLockoutCheck();
        // While remainingMillis is positive, the board stays disabled and shows the formatted
        // wait. Zero or a negative value ends the lockout and restores the normal prompt.
        if (remainingMillis > 0) {
            messageView.setText(AppLockTimeFormatter.formatWaitTime(remainingMillis));
            pinBoard.setEnabled(false);
        } else {
            showUnlockState();
        }
    }

    public final void showUnlockState() {
        final TextInputState inputState = pinBoard.getPinCode();
        boolean isEmpty = inputState.getLength() == 0;

        String message;
        // An empty entry shows the unlock instruction. Otherwise the masked entry is shown in its
        // place.
        if (isEmpty) {
            message = ResourceUtils.getString(com.quanorix.ems2.megafon.R.string.app_lock_unlock_pin_internal);
        } else {
            message = maskPin(inputState);
        }
        messageView.setText(message);

        pinBoard.setEnabled(true);
        // The items at indexes 9 and 11 are enabled only once at least one character has been
        // entered.
        pinBoard.setItemEnabled(9, !isEmpty);
        pinBoard.setItemEnabled(11, !isEmpty);
    }

    public final boolean isAnimationEnabled() {
        // Reads the flag stored under "enter_animation_enabled" in the fragment's arguments, which
        // the fragment keeps across recreation.
        return requireArguments().getBoolean("enter_animation_enabled");
    }

    public final void setAnimationEnabled(boolean isEnabled) {
        Bundle arguments = requireArguments();
        arguments.putBoolean("enter_animation_enabled", isEnabled);
        setArguments(arguments);
    }

    public final void scheduleLockoutCheck() {
        DelayedTaskController.getInstance().postDelayed(retryRunnable, 2000);
    }

    public final void cancelLockoutCheck() {
        DelayedTaskController.getInstance().cancel(retryRunnable);
    }
}
