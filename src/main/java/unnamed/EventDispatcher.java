/*
 * Forwards analytics calls from an activity. Screen events go through the static Analytics
 * builder, while tracked actions and item messages go to the AnalyticsLogger2 component that
 * findComponent locates on this activity.
 */
package unnamed;

import java.util.List;

public class EventDispatcher extends BaseComponentActivity {

    /**
     * Copies each key-value pair into a single screen event and sends it once; an empty list sends
     * the event with no parameters.
     */
    public void dispatchWithParams(AnalyticsEvent event, List<KeyValue> params) {
        Analytics.ScreenEventBuilder screenEvent = Analytics.newScreenEvent();
        for (final KeyValue pair : params) {
            screenEvent.put(pair.getKey(), pair.getValue());
        }
        screenEvent.send(event);
    }

    public void unregisterClass(Class<?> clazz) {
        Analytics.logScreenView(clazz);
    }

    public void notifyUpdate(String action) {
        this.findComponent(AnalyticsLogger2.class).trackEvent(action);
    }

    public void post(AnalyticsEvent event) {
        Analytics.newScreenEvent().send(event);
    }

    public void notifyWithMessage(AnalyticsEvent event, String message) {
        this.findComponent(AnalyticsLogger2.class).trackItemWithParam(event, message);
    }
}
