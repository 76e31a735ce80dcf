/*
 * Interval picker dialog with whole-hour start and end pickers. Both pickers share one listener,
 * which re-runs validateInterval whenever either value changes. validateInterval marks the
 * interval as same-day when the start value is below the end value, and it does nothing while
 * valueChangedByUser is true.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class TimePickerDialogFragment extends IntervalPickerDialog {
    /**
     * While true, validateInterval returns early; only setValueChangedByUser changes this flag.
     */
    public boolean valueChangedByUser = false;
    /**
     * One listener serves both pickers and ignores the old and new values it receives, because
     * validation reads the current values of both pickers.
     */
    public NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
            TimePickerDialogFragment.this.onPickerValueChanged(numberPicker, i, i2);
        }
    };

    // End values run from 1:00 up to 23:59 instead of 24:00
    public final String[] buildEndValues() {
        String[] strArr = new String[24];
        for (int i = 1; i <= 24; i++) {
            // For example, i = 5 stores "5:00" at index 4, and i = 24 stores "23:59" at index 23.
            boolean z = i == 24;
            strArr[i - 1] = StringUtils.format("%d:%02d", Integer.valueOf(z ? 23 : i), Integer.valueOf(z ? 59 : 0));
        }
        return strArr;
    }

    public final String[] buildStartValues() {
        String[] strArr = new String[24];
        for (int i = 0; i < 24; i++) {
            // Index i holds "i:00", so "0:00" through "23:00".
            strArr[i] = StringUtils.format("%d:%02d", Integer.valueOf(i), 0);
        }
        return strArr;
    }

    private void onPickerValueChanged(NumberPicker numberPicker, int i, int i2) {
        validateInterval();
    }

    public final void validateInterval() {
        if (this.valueChangedByUser) {
            return;
        }
        // With start 8 and end 17, 8 < 17 gives same-day. With start 22 and end 6 the result is
        // false, and equal values also give false.
        setSameDayInterval(getStartValue() < getEndValue());
    }

    @Override
    public void setupEndPicker(NumberPicker numberPicker) {
        numberPicker.setDisplayedValues(buildEndValues());
        // The end picker starts at 1 while the start picker starts at 0.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(23);
        numberPicker.setOnValueChangedListener(this.valueChangeListener);
    }

    @Override
    public void setupStartPicker(NumberPicker numberPicker) {
        numberPicker.setDisplayedValues(buildStartValues());
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(23);
        numberPicker.setOnValueChangedListener(this.valueChangeListener);
    }

    public void setValueChangedByUser(boolean z) {
        this.valueChangedByUser = z;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // super builds the view first; only then can the divider view be found and given its "-"
        // text.
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.divider)).setText("-");
    }
}
