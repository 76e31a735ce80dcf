/*
 * Counts down to a country filter's end time and reports countdown text through a callback.
 * startCountdown stores the callback, then starts a fresh timer or clears. Each 500 ms tick
 * formats the remaining time into plural text, and finishing or clearing cancels the timer and
 * sends "". The callback must be set before clear runs, because clear always invokes it.
 */
package unnamed;

import android.os.CountDownTimer;

import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.ems2.megafon.R;

public class SpecialOfferCountdown {
    public CountDownTimer timer;
    public Consumer<String> callback;

    public void startCountdown(CountryFilter countryFilter, Consumer<String> callback) {
        this.callback = callback;
        if (countryFilter != null) {
            startTimer(countryFilter);
        } else {
            clear();
        }
    }

    /**
     * Cancels any running timer first so only one runs at a time; that clear also sends "" to the
     * callback.
     */
    public final void startTimer(CountryFilter countryFilter) {
        if (timer != null) {
            clear();
        }
        timer = createTimer(countryFilter);
        timer.start();
    }

    public final void showRemaining(long remaining) {
        if (remaining > 0) {
            // whole days left
            int days = (int) (remaining / 86400000L);

            // The day count is passed twice: once to choose the plural form and once as a format
            // argument, followed by the formatted full duration.
            CharSequence countdown = ResourceUtils.getQuantityText(
                R.plurals.premium_features_special_offer_ends_in,
                days,
                days,
                DateTimeUtils.formatDuration(remaining));
            callback.onValue(countdown.toString());
        }
    }

    public final CountDownTimer createTimer(CountryFilter curFilter) {

        // Ticks every 500 ms until the remaining time computed at creation runs out.
        return new CountDownTimer(getRemainingMillis(curFilter), 500) {

            @Override
            public void onFinish() {
                onTimerFinish(SpecialOfferCountdown.this);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                onTimerTick(SpecialOfferCountdown.this, millisUntilFinished);
            }
        };
    }

    public final long getRemainingMillis(CountryFilter countryFilter) {
        long endTimeMillis = countryFilter != null ? countryFilter.getEndTime() : 0;
        // An end time already past, or a null filter, gives 0 instead of a negative duration.
        long difference = endTimeMillis - DateUtils2.getCurrentTimeMillis();
        return Math.max(0, difference);
    }

    public final void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        callback.onValue("");
    }

    /**
     * Static bridges from the anonymous timer back to this instance.
     */
    public static void onTimerTick(SpecialOfferCountdown pSpecialOfferCountdown, long pMillisUntilFinished) {
        pSpecialOfferCountdown.showRemaining(pMillisUntilFinished);
    }

    public static void onTimerFinish(SpecialOfferCountdown pSpecialOfferCountdown) {
        pSpecialOfferCountdown.clear();
    }
}
