/*
 * Records a campaign deep link and reports its UTM query parameters to analytics for thirty days
 * after it arrived. handleDeeplink stores the link text and a start time in the cache store,
 * registers the trackers and sends a start event. onInitialize reloads the stored link on later
 * runs and registers the trackers again while the window is open. Each tracker's hasValue checks
 * the window again at read time, so values stop being reported once thirty days have passed.
 */
package unnamed;

import android.net.Uri;
import android.text.format.DateUtils;

public class DeeplinkCampaignTracker extends BaseComponent2 implements LegacyWizardStep {

    /**
     * Thirty days: the length of the tracking window.
     */
    private static final long MONTH_MILLIS = DateUtils.DAY_IN_MILLIS * 30;

    public CacheStore preferences;

    /**
     * Static bridge used by the anonymous ValueSource classes. It forwards to isCampaignActive.
     */
    public static boolean isCampaignRunning(DeeplinkCampaignTracker tracker, long trackingStartMillis) {
        return tracker.isCampaignActive(trackingStartMillis);
    }

    public void handleDeeplink(final Uri deeplink) {
        final long trackingStartMillis = getComponent(LegacyTimestampProvider.class).getTimestamp();

        // preferences is assigned only in onInitialize, so this method needs onInitialize to have
        // run first.
        preferences.setItem(SettingKeys2.DEEP_LINK_CAMPAIGN_DATA, deeplink.toString());
        // The timestamp is read again here, so the stored start may differ slightly from the
        // trackingStartMillis used for this session's trackers.
        preferences.setItem(SettingKeys2.DEEP_LINK_CAMPAIGN_STARTED, getComponent(LegacyTimestampProvider.class).getTimestamp());

        trackCampaignLinks(deeplink, trackingStartMillis);
        Analytics
                .newScreenEvent()
                .send(AnalyticsEvent.DEEPLINK_CAMPAIGN_STARTED);
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return DeeplinkCampaignTracker.class;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        preferences = getComponent(CacheStore.class);
        String campaignData = preferences.getItem(SettingKeys2.DEEP_LINK_CAMPAIGN_DATA);
        final long trackingStartMillis = preferences.getItem(SettingKeys2.DEEP_LINK_CAMPAIGN_STARTED).longValue();

        // Trackers are registered again only when a link was stored and it started less than
        // thirty days ago.
        if (!StringUtils.isBlank(campaignData) && isCampaignActive(trackingStartMillis)) {

            final Uri deeplink = Uri.parse(campaignData);

            trackCampaignLinks(deeplink, trackingStartMillis);
        }
    }

    public final boolean isCampaignActive(long trackingStartMillis) {
        // Example: with now at day 100, a start at day 75 gives 70 < 75, which is active. A start
        // at exactly day 70 gives 70 < 70, which is false, so a start exactly thirty days ago
        // counts as expired.
        return getComponent(LegacyTimestampProvider.class).getTimestamp() - MONTH_MILLIS < trackingStartMillis;
    }

    /**
     * Registers four named values with the analytics manager. Each value is computed lazily
     * through a ValueSource when the manager asks for it.
     */
    public final void trackCampaignLinks(final Uri deeplink, final long trackingStartMillis) {
        final AnalyticsManager analyticsManager = getComponent(AnalyticsManager.class);

        analyticsManager.trackWithCallback("linkUtmCampaign", new ValueSource() {
            @Override
            public boolean hasValue() {
                return isCampaignRunning(DeeplinkCampaignTracker.this, trackingStartMillis);
            }

            @Override
            public Object getValue() {
                // Android's Uri returns null when the parameter is absent from the link.
                return deeplink.getQueryParameter("utm_campaign");
            }
        });

        analyticsManager.trackWithCallback("linkUtmSource", new ValueSource() {
            @Override
            public boolean hasValue() {
                return isCampaignRunning(DeeplinkCampaignTracker.this, trackingStartMillis);
            }

            @Override
            public Object getValue() {
                return deeplink.getQueryParameter("utm_source");
            }
        });

        analyticsManager.trackWithCallback("linkUtmMedium", new ValueSource() {
            @Override
            public boolean hasValue() {
                return isCampaignRunning(DeeplinkCampaignTracker.this, trackingStartMillis);
            }

            @Override
            public Object getValue() {
                return deeplink.getQueryParameter("utm_medium");
            }
        });

        analyticsManager.trackWithCallback("linkCampaignRunningMs", new ValueSource() {
            @Override
            public boolean hasValue() {
                return isCampaignRunning(DeeplinkCampaignTracker.this, trackingStartMillis);
            }

            @Override
            public Object getValue() {
                // Elapsed time since tracking began. For example, a start 1,000 ms ago yields
                // 1000.
                return DeeplinkCampaignTracker.this.getComponent(LegacyTimestampProvider.class).getTimestamp() - trackingStartMillis;
            }
        });
    }
}
