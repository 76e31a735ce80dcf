/*
 * Wraps a PinBoardView as a list component and checks the typed PIN against pinValidator.
 * addHeaderView finds the board in the inflated layout, hide() arms it for input and registers
 * this class for PIN changes, and show() disarms and detaches it. Each change either updates a
 * masked preview through the listener or, once the input state is dirty, sends the text to the
 * validator. handleResult then reports a match or a mismatch. The color is stored and reapplied
 * whenever the board is bound or the color changes.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pin.PinBoardView;
import com.quanorix.ems2.megafon.R;

public class PinAuthorizationPresenter implements ListComponent, PinBoardView.PinCodeChangedListener {
    @ColorInt public int color = Color.BLACK;
    @NonNull public final AuthSource<String, Boolean> pinValidator;
    @Nullable public PinBoardView pinBoard;
    @Nullable public ListComponent.ListComponentListener listener;

    public PinAuthorizationPresenter(@NonNull AuthSource<String, Boolean> pinValidator) {
        this.pinValidator = pinValidator;
    }

    @Override
    public void addHeaderView(View view) {
        // Applying the color right after lookup means a color set before the board existed still
        // takes effect.
        pinBoard = view.findViewById(R.id.app_lock_pin_authorization_layout_component_pin_board);
        applyColor();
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

    @Override
    public void setData(LifecycleHolder data) {
        // Nothing to do here
    }

    @Override
    public void reset() {
        // Nothing to do here
    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.app_lock_pin_authorization_layout_component;
    }

    @Override
    public boolean areItemsEnabled() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        // Expanded only when the validator is activated and also holds a code.
        return pinValidator.isActivated() && pinValidator.hasCode();
    }

    @Override
    public void show() {
        // Removing the listener here stops PIN changes from reaching the validator while the board
        // is disabled.
        if (pinBoard != null) {
            pinBoard.setEnabled(false);
            pinBoard.setTouchable(false);
            pinBoard.clearPinCode();
            pinBoard.setPinCodeChangedListener(null);
        }
    }

    @Override
    public void hide() {
        if (pinBoard != null) {
            pinBoard.setEnabled(true);
            // Keys 9 and 11 start disabled because the board has just been cleared.
            // onPinCodeChanged turns them back on once text is entered.
            pinBoard.setItemEnabled(9, false);
            pinBoard.setItemEnabled(11, false);
            pinBoard.setTouchable(true);
            pinBoard.clearPinCode();
            pinBoard.setPinCodeChangedListener(this);
        }
        if (listener != null) {
            listener.onSwipe(1, ResourceUtils.getString(R.string.app_lock_unlock_pin));
        }
    }

    @Override
    public void onPinCodeChanged(TextInputState t9TextInputState) {
        if (t9TextInputState.isDirty()) {
            // The check result arrives asynchronously through the subscription and is passed to
            // handleResult.
            pinValidator
                    .checkCode(t9TextInputState.getText())
                    .subscribe(this::handleResult);
        } else {
            // Empty input restores the unlock prompt and disables keys 9 and 11; any other input
            // shows the masked preview.
            boolean isEmptyState = t9TextInputState.getLength() == 0;
            if (pinBoard != null) {
                pinBoard.setItemEnabled(9, !isEmptyState);
                pinBoard.setItemEnabled(11, !isEmptyState);
            }
            if (listener != null) {
                listener.onMenuClick(1, isEmptyState ? ResourceUtils.getString(R.string.app_lock_unlock_pin) : maskPin(t9TextInputState));
            }
        }
    }

    public final String maskPin(TextInputState t9TextInputState) {
        String textToMask = t9TextInputState.getText();

        // Input is capped at 10 characters, and each character becomes " ● ". For example, 12
        // typed digits give 10 bullets, which is 30 characters.
        if (textToMask.length() > 10) {
            textToMask = textToMask.substring(0, 10);
        }

        return textToMask.replaceAll(".", " ● ");
    }

    public final void handleResult(boolean isPinMatched) {
        if (pinBoard != null) {
            // On a match the board stops accepting touches. On a mismatch it stays touchable so
            // the user can retry. The board is cleared in both cases.
            pinBoard.setTouchable(!isPinMatched);
            pinBoard.clearPinCode();
        }
        if (listener != null) {
            if (isPinMatched) {
                listener.onActionSelected(1, null);
            } else {
                listener.onItemClick(1, ResourceUtils.getString(R.string.app_lock_incorrect_pin));
            }
        }
    }

    public final void applyColor() {
        if (pinBoard != null) {
            pinBoard.setColor(color);
        }
    }
}
