/*
 * Drives a pattern board used for unlocking. A completed pattern becomes a string of cell indices,
 * is checked through unlockObservable, and the result is reported to the listener with id 2. show
 * disables the board and drops its pattern listener, while hide enables it, registers this
 * component and sends the unlock prompt. The board is null until addHeaderView finds it, so board
 * calls are skipped before then.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pattern.PatternBoardView;
import com.quanorix.ems2.megafon.R;

import java.util.List;

public class PatternAuthorizationComponent implements ListComponent, PatternBoardView.PatternChangeListener {
    @Nullable
    public PatternBoardView patternBoardView;
    @Nullable
    public ListComponentListener listener;
    @NonNull
    public final AuthSource<String, Boolean> unlockObservable;
    @ColorInt
    public int color = Color.BLACK;

    public PatternAuthorizationComponent(@NonNull AuthSource<String, Boolean> unlockObservable) {
        this.unlockObservable = unlockObservable;
    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.app_lock_pattern_authorization_layout_component;
    }

    @Override
    public void addHeaderView(View view) {
        patternBoardView = view.findViewById(R.id.app_lock_pattern_authorization_layout_component_pattern_board);

        // Applies a color that was set before the board existed.
        applyColor();
    }

    @Override
    public void setData(LifecycleHolder lifecycle) {

    }

    @Override
    public void onPatternStarted() {
        if (listener != null) {
            // When drawing starts, the listener gets the first hint text.
            listener.onMenuClick(2, ResourceUtils.getString(R.string.app_lock_pattern_hint_1));
        }
    }

    @Override
    public void onPatternChanged(List<PatternBoardView.PatternCell> pattern) {

    }

    @Override
    public void onPatternCompleted(List<PatternBoardView.PatternCell> pattern) {
        // The subscription is not kept; onUnlockResult runs for each value that checkCode emits.
        unlockObservable.checkCode(patternToString(pattern))
                .subscribe(this::onUnlockResult);
    }

    public final String patternToString(List<PatternBoardView.PatternCell> pattern) {
        StringBuilder patternStringBuilder = new StringBuilder();
        for (PatternBoardView.PatternCell cell : pattern) {
            // Indices are joined with no separator, so cells 0, 4 and 8 give the string 048.
            patternStringBuilder.append(cell.getIndex());
        }
        return patternStringBuilder.toString();
    }

    public final void onUnlockResult(boolean unlockResult) {
        if (patternBoardView != null) {
            // A correct pattern leaves the board untouchable, while a wrong one makes it touchable
            // for another try; cells are cleared either way.
            patternBoardView.setTouchable(!unlockResult);
            patternBoardView.resetCells();
        }

        if (listener != null) {
            if (unlockResult) {
                listener.onActionSelected(2, null);
            } else {
                listener.onItemClick(2, ResourceUtils.getString(R.string.app_lock_incorrect_pattern));
            }
        }
    }

    public final void applyColor() {
        if (patternBoardView != null) {
            patternBoardView.setColor(color);
            patternBoardView.setPatternColor(this.color);
        }
    }

    @Override
    public boolean areItemsEnabled() {
        return false;
    }

    @Override
    public void hide() {
        if (patternBoardView != null) {
            patternBoardView.setEnabled(true);
            patternBoardView.setTouchable(true);
            patternBoardView.resetCells();
            patternBoardView.setPatternChangedListener(this);
        }
        if (listener != null) {
            listener.onSwipe(2, ResourceUtils.getString(R.string.app_lock_unlock_pattern));
        }
    }

    @Override
    public boolean isExpanded() {
        // True only when a code is stored and the check is activated.
        return unlockObservable.hasCode() && unlockObservable.isActivated();
    }

    @Override
    public void show() {
        if (patternBoardView != null) {
            patternBoardView.setEnabled(false);
            patternBoardView.setTouchable(false);
            patternBoardView.resetCells();
            // Without a listener the board sends this component no pattern callbacks.
            patternBoardView.setPatternChangedListener(null);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.color = color;

        applyColor();
    }

    @Override
    public void setListener(ListComponentListener listener) {
        this.listener = listener;
    }
}
