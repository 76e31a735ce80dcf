/*
 * Shows a dialog with two number pickers whose ranges and formatting come from subclasses through
 * setupLeftPicker and setupRightPicker. Values set through the setters before the view exists are
 * pushed into the pickers in onViewCreated. Saved instance state takes precedence over those
 * setters. OK packs both picker values into a bundle, reports it through onResult with RESULT_OK,
 * then dismisses. Cancel dismisses without reporting anything.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

public abstract class NumberPickerDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    /**
     * Submitting and saved state use the same keys, so a result bundle and a saved-state bundle
     * share one layout.
     */
    private static final String KEY_FIRST_VALUE = "KEY_FIRST_VALUE";
    private static final String KEY_SECOND_VALUE = "KEY_SECOND_VALUE";

    private static final String KEY_HEADER_STRING_RES_ID = "KEY_HEADER_STRING_RES_ID";

    public NumberPicker leftPicker;
    public NumberPicker rightPicker;
    public int firstValue;
    public int secondValue;

    @StringRes
    public int headerResId;

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onOkClicked(View v) {
        submitResult();
    }

    /**
     * The value comes from the live picker, not from the firstValue field, so the view must
     * already be created.
     */
    public int getFirstValue() {
        leftPicker.clearFocus();
        return leftPicker.getValue();
    }

    public int getSecondValue() {
        rightPicker.clearFocus();
        return rightPicker.getValue();
    }

    /**
     * The values are read before dismiss so the pickers still hold what the user chose.
     */
    public final void submitResult() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FIRST_VALUE, getFirstValue());
        bundle.putInt(KEY_SECOND_VALUE, getSecondValue());
        onResult(Activity.RESULT_OK, bundle);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_interval_picker_dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HEADER_STRING_RES_ID, headerResId);
        outState.putInt(KEY_FIRST_VALUE, getFirstValue());
        outState.putInt(KEY_SECOND_VALUE, getSecondValue());
    }


    /**
     * Missing keys read as 0, so a bundle lacking these keys resets both values and the header.
     */
    public final void restoreState(@NonNull Bundle state) {
        firstValue = state.getInt(KEY_FIRST_VALUE);
        secondValue = state.getInt(KEY_SECOND_VALUE);
        headerResId = state.getInt(KEY_HEADER_STRING_RES_ID);
    }

    public void setFirstValue(final int firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(final int secondValue) {
        this.secondValue = secondValue;
    }

    public void setHeaderResId(final int headerResId) {
        this.headerResId = headerResId;
    }

    /**
     * The right button is the one given the OK text and handler in onViewCreated.
     */
    public void setOkEnabled(final boolean isEnabled) {
        ((ButtonBarHost) getViewGroup()).getRightButton().setEnabled(isEnabled);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring before the pickers are filled lets saved values override anything passed to
        // the setters.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        leftPicker = view.findViewById(R.id.picker_left);
        // Setup runs before setValue because NumberPicker clamps a value to its current min and
        // max range.
        setupLeftPicker(leftPicker);
        leftPicker.setFocusable(false);
        leftPicker.setFocusableInTouchMode(false);
        leftPicker.setValue(firstValue);

        rightPicker = view.findViewById(R.id.picker_right);
        setupRightPicker(rightPicker);
        rightPicker.setFocusable(false);
        rightPicker.setFocusableInTouchMode(false);
        // With a 100 ms long-press interval, holding the right picker steps about ten values per
        // second.
        rightPicker.setOnLongPressUpdateInterval(100);
        rightPicker.setValue(secondValue);

        ((ButtonBarHost) getViewGroup()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getViewGroup()).setLeftClickListener(this::onCancelClicked);

        ((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getViewGroup()).setRightClickListener(this::onOkClicked);


        ((ActionBarView) getRootView()).setTitle(headerResId);
        LocaleUtils.applyLegacyRtl(view);
    }

    public abstract void setupRightPicker(NumberPicker picker);

    public abstract void setupLeftPicker(NumberPicker picker);
}
