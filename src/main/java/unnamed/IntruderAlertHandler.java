/*
 * Three event handlers share windowStartMillis and attempts: startWindow arms a window,
 * recordAttempt collects photos only while it is armed, and reportIntruderAlert shows the alert
 * when photos exist and the configured window has passed. A windowStartMillis of 0 means disarmed.
 * Every report event resets both fields, so each window produces at most one alert.
 */
package unnamed;

import com.quanorix.ems.antitheft.core.handlerannotations.PortalActive;
import com.quanorix.ems.antitheft.core.handlerannotations.PremiumMode;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects camera captures during a time window and shows an intruder alert.
 */
public class IntruderAlertHandler extends BaseComponent2 {

    public long windowStartMillis = 0;
    public List<CapturedPhoto> attempts = new ArrayList<>();

    /**
     * Arms the detection window when the feature is enabled.
     */
    @Handler(declaredIn = EventType.class, key = "${1474}")
    @PortalActive
    @PremiumMode
    private void startWindow() {
        // The zero check keeps a second start event from moving an already armed window.
        if (ItemStoreUtils.get(FeatureId.INTRUDER_ALERT_ENABLED).booleanValue() && windowStartMillis == 0) {
            windowStartMillis = getService(TimeProvider.class).getOffsetMillis();
        }
    }

    /**
     * Records a captured photo while the window is armed.
     */
    @Handler(declaredIn = EventKeys.class, key = "${301}")
    @PortalActive
    @PremiumMode
    public void recordAttempt(CapturedPhoto data) {
        if (windowStartMillis > 0) {
            attempts.add(data);
        }
    }

    /***
     * Shows the intruder alert when attempts were recorded and the window has elapsed
     */
    @Handler(declaredIn = EventType.class, key = "${1475}")
    @PortalActive
    @PremiumMode
    private void reportIntruderAlert() {

        if (windowStartMillis > 0 && !attempts.isEmpty()) {
            long closeTime = getService(TimeProvider.class).getOffsetMillis();
            // Strictly later than start plus window: with a 30 s window started at 1000, only a
            // close time above 31000 triggers.
            if (closeTime > windowStartMillis + getWindowMillis()) {
                getRootContext()
                        .getFeature(AnalyticsTracker.class)
                        .trackEvent(EventKeys2.notificationDaily, "APP_HEALTH_INTRUDER_ALERT");

                PageNavigator.startPageWithArgs(
                        AntitheftIntruderAlertFragment.class,
                        AntitheftIntruderAlertFragment.createArguments(pickReportTarget(attempts)));
            }
        }

        // consume the report one-shot
        windowStartMillis = 0;
        attempts = new ArrayList<>();
    }

    public final CapturedPhoto pickReportTarget(List<CapturedPhoto> attempts) {
        // Sorts the caller's list in place, oldest first, so the last element is the newest photo.
        Collections.sort(attempts, (first, second) -> Long.compare(first.getTimestamp(), second.getTimestamp()));

        int index = attempts.size() - 1;
        CapturedPhoto last = attempts.get(index);
        long nowTimestampMillis = getService(TimeProvider.class).getOffsetMillis();
        long gap = nowTimestampMillis - last.getTimestamp();
        // A newest photo taken within 10 s of now is skipped for the one before it. For example,
        // with now at 50000 and photos at 38000 and 45000, the gap is 5000, so the 38000 photo is
        // returned. An empty list would fail at get(-1), but the caller only passes non-empty
        // lists.
        if (gap <= 10_000 && index > 0) {
            last = attempts.get(index - 1);
        }

        return last;
    }

    public final int getWindowMillis() {
        // The setting is in seconds; 30 becomes 30000 ms.
        return ItemStoreUtils.get(FeatureId.INTRUDER_ALERT_WINDOW_SECONDS).intValue() * 1000;
    }

}
