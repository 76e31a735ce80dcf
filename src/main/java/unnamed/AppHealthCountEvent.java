/*
 * Concrete PeriodicCountEvent whose count and health callbacks both log the given properties to
 * AnalyticsLogger2 under the same APP_HEALTH type, so the two cannot be told apart by event type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * {@link PeriodicCountEvent} implementation sending event {@link AnalyticsEventType#APP_HEALTH} to {@link AnalyticsLogger2}
 */
public class AppHealthCountEvent extends PeriodicCountEvent {

    public AppHealthCountEvent(@NonNull TypedKey key, int threshold, long interval) {
        super(key, threshold, interval);
    }

    @Override
    public void sendCountEvent(List<KeyValue> props) {
        getModule(AnalyticsLogger2.class).logEvent(AnalyticsEventType.APP_HEALTH, props);
    }

    @Override
    public void sendHealthEvent(List<KeyValue> props) {
        getModule(AnalyticsLogger2.class).logEvent(AnalyticsEventType.APP_HEALTH, props);
    }
}
