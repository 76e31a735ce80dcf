/*
 * Sends tracking events and daily statistics to the native dump, each kind gated by its own config
 * switch. Each track method builds a JSON payload from app and device info (plus session info for
 * events) and hands it to dump with a name and a dump type. trackUniqueEvent also consults
 * recordIfNew, so a category and event pair is sent once until resetSeen clears the in-memory
 * record.
 */
package unnamed;

import com.quanorix.ems2.nativeapi.common.NativeDump;

import java.util.HashMap;
import java.util.TreeSet;

public class AnalyticsTracker extends TrackerBase {
    /**
     * Maps each category to the events already sent under it; the TreeSet keeps each category's
     * events unique.
     */
    public HashMap<String, TreeSet<String>> seenEvents = new HashMap<>();

    public void resetSeen() {
        this.seenEvents.clear();
    }

    /**
     * Returns true and records the pair only when the event is not yet stored for that category;
     * the first event of a new category creates its set.
     */
    public final boolean recordIfNew(String category, String event) {
        TreeSet<String> events = this.seenEvents.get(category);
        boolean isNew;
        if (events == null) {
            events = new TreeSet<>();
            events.add(event);
            this.seenEvents.put(category, events);
            isNew = true;
        } else if (!events.contains(event)) {
            isNew = events.add(event);
        } else {
            isNew = false;
        }

        return isNew;
    }

    public void setUtmParams(String campaign, String source, String medium) {
        this.setParameter("utmCampaign", campaign);
        this.setParameter("utmSource", source);
        this.setParameter("utmMedium", medium);
    }

    public void trackEvent(NamedValue event) {
        if (this.getConfig().isEventTrackingEnabled()) {
            this.dump(event.getName(),
                    (new UiEventJsonBuilder(this.getAppInfo(), this.getSessionInfo(), this.getDeviceInfo()))
                            .buildUserActionEvent(event.getName(), event.getValues()),
                    NativeDump.DumpType.EVENTS
            );
        }
    }

    public void trackDailyStatistics() {
        if (this.getConfig().isStatisticsEnabled()) {
            DailyStatistics statistics = this.getComponent(DailyStatistics.class);
            // Without a DailyStatistics component nothing is dumped.
            if (statistics != null) {
                this.dump("daily_statistics",
                        (new StatisticsJsonBuilder(this.getAppInfo(), this.getDeviceInfo())).build(statistics.getEntries()),
                        NativeDump.DumpType.STATS);
            }
        }
    }

    public void trackNamedEvent(String event) {
        if (this.getConfig().isPageTrackingEnabled()) {
            this.dump(event, (new UiEventJsonBuilder(this.getAppInfo(), this.getSessionInfo(), this.getDeviceInfo())).buildPageEvent(event), NativeDump.DumpType.EVENTS);
        }
    }

    public void trackUniqueEvent(String category, String event) {
        // The && stops recordIfNew from running while wizard tracking is off, so events skipped
        // then are not marked as seen and can still be sent later.
        boolean trackingEnabled = this.getConfig().isWizardTrackingEnabled() && this.recordIfNew(category, event);
        if (trackingEnabled) {
            this.dump(category + "-" + event,
                    (new UiEventJsonBuilder(this.getAppInfo(), this.getSessionInfo(), this.getDeviceInfo()))
                            .buildWizardEvent(category, event),
                    NativeDump.DumpType.EVENTS);
        }

    }

    @Override
    public String getTrackingId() {
        // Uses the anonymous id from the required DeviceInfoProvider2 component as the tracking
        // id.
        return this.requireComponent(DeviceInfoProvider2.class).getOrCreateAnonymousId();
    }
}
