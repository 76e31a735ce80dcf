/*
 * Fingerprint unlock page: onCreate fetches three view models, onStart observes the lockout time,
 * and each lockout change either locks the page or subscribes to fingerprint results and submits a
 * new scan request. Success sends RESULT_OK, a failed match shows a message and shakes the icon,
 * then restores the prompt after two seconds, and cancellations, errors or a tap on the
 * alternative hint send RESULT_CANCELED. Every outcome goes to the result target with request code
 * 1.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.next.feature.authentication.presentation.viewmodel.FingerprintAuthenticationViewModel;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PatternAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FingerprintAuthFragment extends AuthorizationPageFragment {

    public StorageViewModel authViewModel;
    public FingerprintAuthenticationViewModel fingerprintViewModel;
    public PatternAuthenticationViewModel patternViewModel;
    public TextView messageView;
    public ImageView fingerprintIcon;

    /**
     * Kept in a final field so the same instance is both posted and cancelled; a fresh lambda per
     * call could not be cancelled.
     */
    public final Callback2 resetRunnable = () -> showPrompt();

    public static FingerprintAuthFragment newInstance(boolean enterAnimation) {
        FingerprintAuthFragment fragment = new FingerprintAuthFragment();
        // The flag goes into the arguments bundle and is read back by isEnterAnimationEnabled.
        fragment.setEnterAnimation(enterAnimation);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authViewModel = this.getViewModel(StorageViewModel.class);
        fingerprintViewModel = this.getViewModel(FingerprintAuthenticationViewModel.class);
        patternViewModel = this.getViewModel(PatternAuthenticationViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Observing from onStart runs the callback after onViewCreated, so messageView and
        // fingerprintIcon are already set when onLockoutChanged uses them.
        authViewModel.getLockoutTime().observe(this, value -> onLockoutChanged((long) value));
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorization_request_fingerprint_page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageView = view.findViewById(R.id.authorization_request_fingerprint_page_message);
        fingerprintIcon = view.findViewById(R.id.authorization_request_fingerprint_page_fingerprint_board);
        TextView alternativeView = view.findViewById(R.id.authorization_request_fingerprint_page_hint);
        // Offers pattern only when pattern authentication is enabled and a pattern exists;
        // otherwise offers PIN.
        alternativeView.setText(patternViewModel.isEnabled() && patternViewModel.hasPattern() ? R.string.app_lock_use_pattern : R.string.app_lock_use_pin);
        alternativeView.setOnClickListener(this::onAlternativeClicked);
        // Animates only on first creation, not after a restore, and only when the flag is set; the
        // content slides up from an offset based on the dialog height to its place over 300 ms.
        if (savedInstanceState == null && isEnterAnimationEnabled()) {
            view.findViewById(R.id.authorization_request_fingerprint_page_content).startAnimation(Animations.translate(
                            0, 0,
                            DrawableUtils.convertDimension((int) requireResources().getDimension(R.dimen.dialog_authorization_height)), 0,
                            300,
                            new DecelerateInterpolator(),
                            null
                    )
            );
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops a pending prompt reset so it cannot touch the views after the page stops.
        cancelReset();
    }

    private void onAlternativeClicked(View view) {
        sendResult(getResultTarget(), 1, Activity.RESULT_CANCELED, null);
    }

    public final void onFingerprintResult(AuthResult result) {
        // Cancelling first keeps a reset scheduled by an earlier failure from overwriting the
        // outcome handled now.
        cancelReset();
        switch (result) {
            case SUCCEEDED:
                sendResult(getResultTarget(), 1, Activity.RESULT_OK, null);
                break;
            case FAILED:
                messageView.setText(ResourceUtils.getString(R.string.fingerprint_not_recognized_simple));
                fingerprintIcon.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.shake));
                scheduleReset();
                break;
            case CANCELED:
            case USER_CANCELED:
            case ERROR:
                sendResult(getResultTarget(), 1, Activity.RESULT_CANCELED, null);
                break;
            // Any other result value is ignored.
            default:
                break;
        }
    }

    public final void onLockoutChanged(long lockoutTimeMillis) {
        cancelReset();
        if (lockoutTimeMillis > 0) {
            // While locked out, results are no longer observed, the remaining wait is shown and
            // the icon is disabled at 30% opacity; a value of zero or less lifts the lockout.
            fingerprintViewModel.getResults().removeObservers(this);
            messageView.setText(AppLockTimeFormatter.formatWaitTime(lockoutTimeMillis));
            fingerprintIcon.setEnabled(false);
            fingerprintIcon.setAlpha(0.3f);
        } else {
            fingerprintViewModel.getResults().observe(this, this::onFingerprintResult);
            fingerprintViewModel.submitRequest(null);
            showPrompt();
        }
    }

    public final boolean isEnterAnimationEnabled() {
        // An absent key reads as false, so a fragment made without newInstance skips the enter
        // animation.
        return getArgumentsBundle().getBoolean("enter_animation_enabled");
    }

    public final void showPrompt() {
        messageView.setText(ResourceUtils.getString(R.string.app_lock_unlock_fingerprint_internal));
        fingerprintIcon.setEnabled(true);
        fingerprintIcon.setAlpha(1f);
    }

    public final void scheduleReset() {
        // After 2000 ms resetRunnable calls showPrompt, restoring the normal message and full icon
        // opacity after a failed match.
        DelayedTaskController.getInstance().postDelayed(resetRunnable, 2000);
    }

    public final void cancelReset() {
        DelayedTaskController.getInstance().cancel(resetRunnable);
    }

    public final void setEnterAnimation(boolean enabled) {
        Bundle bundle = getArgumentsBundle();
        bundle.putBoolean("enter_animation_enabled", enabled);
        setArgumentsBundle(bundle);
    }
}
