package unnamed;

import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Dialog fragment containing {@link android.widget.DatePicker}.
 */


public class DatePickerDialogFragment extends BaseDialogFragment implements DatePicker.OnDateChangedListener {
    /**
     * Must be set through setCalendar before the view is created; onViewCreated and onDateChanged
     * read it without a null check.
     */
    public Calendar calendar;
    public DatePicker datePicker;
    /**
     * Zero means no minimum set; applyDateRange replaces it with a default.
     */
    public long minDate = 0;
    public long maxDate = DateUtils2.getCurrentTimeMillis();
    public int layoutResId;

    /**
     * Listener of changing date.
     */
    public interface OnDateSetListener {

        /**
         * Implement when needed to handle confirmation by OK button.
         *
         * @param year  Calculated year.
         * @param month Calculated month.
         * @param day   Calculated day.
         */
        void onDateSet(int year, int month, int day);
    }

    public OnDateSetListener listener;

    public DatePickerDialogFragment() {
        setDialogStyle(DialogStyle.datePicker);
    }

    @Override
    public void onButtonClick(int buttonId) {
        // footnoteStyle is the confirm button and captionStyle the cancel button, matching the
        // order passed to setButtons.
        if (buttonId == ThemeStyles.footnoteStyle.getId()) {
            if (listener != null) {
                listener.onDateSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            dismiss();
        } else if (buttonId == ThemeStyles.captionStyle.getId()) {
            dismiss();
        } else {
            super.onButtonClick(buttonId);
        }
    }

    /**
     * Setups the minimum and maximum dates of the datePicker.
     */
    public final void applyDateRange() {
        try {
            if (minDate == 0) {
                Calendar min = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 is February.
                min.set(1900, 1, 1);
                minDate = min.getTimeInMillis();
            }

            // If the range would be inverted, the maximum is lifted to Long.MAX_VALUE first so
            // setMinDate is not rejected against the old maximum.
            if (datePicker.getMaxDate() < minDate || (maxDate < minDate)) {
                maxDate = Long.MAX_VALUE;
                datePicker.setMaxDate(Long.MAX_VALUE);
            }
            datePicker.setMinDate(minDate);
            datePicker.setMaxDate(maxDate);
        } catch (Throwable th) {
            Logger2.logError(DatePickerDialogFragment.class, "${1124}", th);
        }
    }

    /**
     * Sets currently selected date.
     *
     * @param calendar Calendar containing selected date.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Allows you to get information about confirmed date.
     *
     * @param listener Listener to set.
     */
    public void setListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setViewAndLayout(View view, int layoutResId) {
        this.layoutResId = layoutResId;
        super.setContentView(view);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        setLayout(layoutResId);
        setButtons(ThemeStyles.captionStyle, ThemeStyles.footnoteStyle);

        datePicker = view.findViewById(ResourceIds.datePicker);
        // The range must be applied before init, so the initial date is clamped to the limits.
        applyDateRange();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    /**
     * Saves selected date in buffered calendar.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        calendar.set(year, month, day);
    }
}
