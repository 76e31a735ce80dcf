/*
 * Drives a pattern-unlock screen. A completed pattern is turned into a string of cell indexes and
 * sent to PatternAuthenticationViewModel, and its result comes back through the LiveData observed
 * in onStart. A success stops touch input and sends result -1 to the target fragment. A failure
 * shows an error, clears the cells and posts resetTimerTask to run after 2000 ms, which restores
 * the hint. Each value from StorageViewModel.getAvailableBytes either locks the board behind a
 * formatted wait message (when positive) or restores the hint. The pending reset is cancelled on
 * stop, when a new pattern starts and on each such value, so a late reset cannot overwrite a newer
 * message.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pattern.PatternBoardView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.next.feature.authentication.presentation.viewmodel.PatternAuthenticationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class PatternUnlockFragment extends HiltBaseFragment5 implements PatternBoardView.PatternChangeListener {
    public PatternBoardView patternBoard;
    public TextView messageView;
    public PatternAuthenticationViewModel patternViewModel;
    public StorageViewModel securityViewModel;
    /**
     * Kept in one field so that postDelayed and cancel receive the same object; a fresh method
     * reference for each call would be a different instance and would not match.
     */
    public final Callback2 resetTimerTask;

    public PatternUnlockFragment() {
        resetTimerTask = this::showUnlockHint;
    }

    /**
     * The flag goes into the arguments bundle. onViewCreated reads it back only when there is no
     * saved state, so a recreated view does not replay the slide-in.
     */
    public static PatternUnlockFragment newInstance(boolean animate) {
        PatternUnlockFragment f = new PatternUnlockFragment();
        f.setEnterAnimation(animate);
        return f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.authorization_request_pattern_page_message);
        patternBoard = view.findViewById(R.id.authorization_request_pattern_page_pattern_board);
        patternBoard.setPatternChangedListener(this);
        TextView usePin = view.findViewById(R.id.authorization_request_pattern_page_hint);
        usePin.setText(R.string.app_lock_use_pin);
        usePin.setOnClickListener(this::onPinHintClicked);

        if (savedInstanceState == null && hasEnterAnimation()) {
            View content = view.findViewById(R.id.authorization_request_pattern_page_content);
            // The dialog height sets how far the content is translated before it settles at 0 over
            // 300 ms, slowing as it ends.
            float height = DrawableUtils.dpToPx((int) getResources().getDimension(R.dimen.dialog_authorization_height));
            Animation translate = AnimationFactory.createTranslateAnimation(0, 0, height, 0, 300, new DecelerateInterpolator(), null);
            content.startAnimation(translate);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are fetched here so that they exist before onStart attaches observers
        // to them.
        securityViewModel = getViewModel(StorageViewModel.class);
        patternViewModel = getViewModel(PatternAuthenticationViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each posted value reaches onTimerTick, and each verification result reaches
        // onPatternResult, while this fragment is the lifecycle owner.
        securityViewModel.getAvailableBytes().observe(this, availableBytes -> onTimerTick(availableBytes));
        patternViewModel.getPatternResult().observe(this, res -> onPatternResult(res));
    }

    @Override
    public void onStop() {
        super.onStop();
        // A reset still pending after the screen stops would otherwise touch the stopped views.
        cancelReset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorization_request_pattern_page;
    }

    @Override
    public void onPatternChanged(List<PatternBoardView.PatternCell> pattern) {

    }

    @Override
    public void onPatternCompleted(List<PatternBoardView.PatternCell> pattern) {
        submitPattern(pattern);
    }

    @Override
    public void onPatternStarted() {
        // Without this cancel, a reset from an earlier failure could clear the cells while the
        // user is still drawing.
        cancelReset();
        messageView.setText(ResourceUtils.getString(R.string.app_lock_pattern_hint_1));
    }

    /**
     * Shared end state for the delayed reset and for a non-positive timer value: hint text, board
     * enabled, cells cleared.
     */
    public final void showUnlockHint() {
        messageView.setText(ResourceUtils.getString(R.string.app_lock_unlock_pattern_internal));
        patternBoard.setEnabled(true);
        patternBoard.resetCells();
    }

    public final void scheduleReset() {
        DelayedTaskController.getInstance().postDelayed(resetTimerTask, 2000);
    }

    public final void cancelReset() {
        DelayedTaskController.getInstance().cancel(resetTimerTask);
    }

    private void onPinHintClicked(View view) {
        // Uses the same first value, 2, as the success path, but 0 instead of -1, so the target
        // can tell the PIN choice apart from an unlock.
        sendResult(getTargetFragment(), 2, 0, null);
    }

    public final boolean hasEnterAnimation() {
        Bundle arguments = requireArguments();
        return arguments.getBoolean("enter_animation_enabled");
    }

    public final void onTimerTick(long availableBytes) {
        // Cancelled first so that a pending reset cannot replace the wait message set just below.
        cancelReset();
        // For example, a value of 5000 shows formatWaitTime(5000) and disables the board, while 0
        // or less brings back the hint and re-enables it.
        if (availableBytes > 0) {
            messageView.setText(AppLockTimeFormatter.formatWaitTime(availableBytes));
            patternBoard.setEnabled(false);
        } else {
            showUnlockHint();
        }
    }

    public final void onPatternResult(boolean success) {
        if (success) {
            // Touch is turned off so no further pattern can be drawn while the target handles the
            // result.
            patternBoard.setTouchable(false);
            sendResult(getTargetFragment(), 2, -1, null);
        } else {
            messageView.setText(ResourceUtils.getString(R.string.app_lock_incorrect_pattern));
            patternBoard.resetCells();
            scheduleReset();
        }
    }

    public final String patternToString(List<PatternBoardView.PatternCell> patternList) {
        StringBuilder sb = new StringBuilder();
        for (PatternBoardView.PatternCell cell : patternList) {
            // Indexes are appended with no separator, so cells with indexes 0, 4 and 8 give "048".
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }

    public final void submitPattern(List<PatternBoardView.PatternCell> patternList) {
        patternViewModel.verifyPattern(patternToString(patternList));
    }

    public final void setEnterAnimation(boolean animate) {
        Bundle arguments = requireArguments();
        arguments.putBoolean("enter_animation_enabled", animate);
        setArguments(arguments);
    }
}
