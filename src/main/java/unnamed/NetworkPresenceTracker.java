/*
 * Polls until cancelled, pausing with sleepFor between rounds, for the first connected network
 * that matches an SSID list passed to complete; a null list matches any network. Code 1 dispatches
 * a new ItemEvent stamped with its start time, and -1 dispatches it again with its end time once
 * the network changes or polling stops. Code 0 carries a one-element list holding the current
 * event, or null, as a presence report. This report is sent on each change and otherwise at most
 * once per PRESENCE_UPDATE_INTERVAL. Component lookups all go through LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Tracks the first matching connected network and reports when it starts, is still present and ends.
 */
public class NetworkPresenceTracker extends BaseOperation implements CompletionHandler, ComponentHolder2 {

    /**
     * Interval for PRESENCE update while the network did not change.
     */
    private static final long PRESENCE_UPDATE_INTERVAL = 60 * 1000;
    public NetworkInfoProvider networkInfo;
    /**
     * -1 until the first report, then the clock value of the latest code-0 dispatch.
     */
    public long lastReportTime = -1;

    @Nullable
    public final String findFirstMatchingNetwork(@Nullable List<String> ssidList) {
        for (String connectedSsid : getNetworkInfo().getConnectedNetworks()) {
            // Matches follow the order of getConnectedNetworks, so the first listed match wins.
            if (ssidList == null || ssidList.contains(connectedSsid)) {
                return connectedSsid;
            }
        }
        return null;
    }

    public final LegacyTimestampProvider getClock() {
        return getComponent(LegacyTimestampProvider.class);
    }

    public final NetworkInfoProvider getNetworkInfo() {
        // Looked up once and then cached for later polls.
        if (networkInfo == null) {
            networkInfo = obtainComponent(NetworkInfoProvider.class);
        }
        return networkInfo;
    }

    @Override
    public void complete(Object eventArguments) {
        List<String> listSsid = (List<String>) eventArguments;
        ItemEvent event = null;
        while (!isCancelled()) {
            final long now = getClock().getTimestamp();
            final String connectedSsid = findFirstMatchingNetwork(listSsid);
            // Names compare case-insensitively. Example: with the last report at 0, a poll at
            // 61_000 reports (61_000 > 60_000), while one at exactly 60_000 does not.
            if (event != null && StringUtils.equalsIgnoreCase(event.getName(), connectedSsid)) {
                // PRESENCE
                if (now - lastReportTime > PRESENCE_UPDATE_INTERVAL) {
                    dispatchEvent(0, Collections.singletonList(event));
                    lastReportTime = now;
                }
            } else { // not the same .. ending the last and starting new and reporting just once for both
                // ENDING
                if (event != null) {
                    event.setEndTime(now);
                    dispatchEvent(-1, event);
                    event = null;
                }
                // STARTING
                if (!StringUtils.isBlank(connectedSsid)) {
                    event = new ItemEvent(connectedSsid);
                    event.setStartTime(now);
                    dispatchEvent(1, event);
                }
                // REPORT
                dispatchEvent(0, Collections.singletonList(event));
                lastReportTime = now;
            }
            sleepFor(1000);
        }
        // Ends a still-open event after cancellation, so every started event also gets a -1.
        if (event != null) {
            // ENDING
            event.setEndTime(getClock().getTimestamp());
            dispatchEvent(-1, event);
        }
    }

    public ComponentHolder getRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T obtainComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
}
