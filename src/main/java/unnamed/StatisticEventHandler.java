/*
 * Turns an event whose extras carry a statistic type and an integer value into one record call on
 * StatisticsRepository.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;

public class StatisticEventHandler implements ScanController3 {

    @NonNull
    public final StatisticsRepository statisticsRecorder;

    @Inject
    public StatisticEventHandler(@NonNull StatisticsRepository statisticsRecorder) {
        this.statisticsRecorder = statisticsRecorder;
    }

    @Override
    public int getState() {
        // Returns the fixed value 1024 whatever the input.
        return 1024;
    }

    @Override
    public void setListener(ErrorInfo eventControl) {
        final Map<String, Object> data = eventControl.getExtras();

        SecurityEvent2 type = (SecurityEvent2) data.get("statistic_event");
        Integer value = (Integer) data.get("value");

        // Events missing either extra are ignored. An extra of the wrong type fails the casts
        // above with ClassCastException.
        if (type != null && value != null) {
            statisticsRecorder.record(type, value);
        }
    }
}
