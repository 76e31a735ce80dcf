/*
 * Turns the two-column NumberPickerDialog into an hour and minute picker. Each column gets labels
 * whose index matches its value, 0 to 23 for hours and 0 to 59 for minutes, and the four factory
 * methods hand the dialog to ViewCreators and ViewFactories to build its views.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class TimePickerConfigurator extends NumberPickerDialog {

    @Override
    public void setupLeftPicker(NumberPicker picker) {
        // Label index equals picker value, so the array must hold 24 entries to cover 0 through
        // 23.
        picker.setDisplayedValues(getHourLabels());
        picker.setMinValue(0);
        picker.setMaxValue(23);
    }

    @Override
    public void setupRightPicker(NumberPicker picker) {
        picker.setDisplayedValues(getMinuteLabels());
        picker.setMinValue(0);
        picker.setMaxValue(59);
    }

    public final String[] getHourLabels() {
        final String[] result = new String[24];
        for (int i = 0; i < result.length; i++) {
            // Hours are unpadded, so value 7 shows as "7".
            result[i] = StringUtils.format("%d", i);
        }
        return result;
    }

    public final String[] getMinuteLabels() {
        final String[] result = new String[60];
        for (int i = 0; i < result.length; i++) {
            // Minutes are zero-padded to two digits, so value 5 shows as "05" and a 7:05 choice
            // reads naturally.
            result[i] = StringUtils.format("%02d", i);
        }
        return result;
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return ViewCreators.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }
}
