/*
 * On a status event, reads the enabled security checks through the command bus. For each check
 * that is enabled and triggered it builds an activity log entry: debug mode, unknown sources,
 * roaming with the operator name, open Wi-Fi with its SSID, or low memory with the free
 * percentage. An entry is written to ActivityLogWriter only if reportedEvents does not already
 * hold an equal one.
 */
package unnamed;

import android.net.wifi.WifiInfo;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.framework.commands.Handler;
import com.quanorix.commoncore.androidapi.SimInfoProvider;

import java.util.HashSet;
import java.util.Set;

public class NetworkWarningReporter extends BaseComponent2 {
    /**
     * Membership uses LogEntry equality, so whether a repeat with a different value is logged
     * again depends on how LogEntry defines equals.
     */
    public Set<LogEntry> reportedEvents = new HashSet<>();

    @Handler(declaredIn = StatusEvents.class, key = "${440}")
    public void reportNetworkWarnings() {
        // The raw Set cast is unchecked; the command result is expected to hold SecurityCheckType
        // values.
        Set<SecurityCheckType> options = (Set<SecurityCheckType>) (Set) getCommands()
                .execute(SecurityQueries.ENABLED_CHECKS).getResult();

        for (SecurityCheckType id : options) {
            SecurityChecker checker = id.getCheck();

            LogEntry event = null;
            if (checker.isEnabled() && checker.isTriggered()) {
                switch (id) {
                    case DEBUG_MODE:
                        event = new LogEntry(ActivityEvent.DEBUG_MODE);
                        break;

                    case UNKNOWN_SOURCES:
                        event = new LogEntry(ActivityEvent.UNKNOWN_SOURCES);
                        break;

                    case CELLULAR_ROAMING:
                        event = new LogEntry(ActivityEvent.CELL_ROAMING)
                                .setStringValue(getModule(SimInfoProvider.class).getNetworkOperatorName());
                        break;

                    case DATA_ROAMING:
                        event = new LogEntry(ActivityEvent.DATA_ROAMING)
                                .setStringValue(getModule(SimInfoProvider.class).getNetworkOperatorName());
                        break;

                    case WIFI_CONNECTION:
                        WifiInfo info = getModule(WifiConnectionViewModel.class).getConnectionInfo();
                        // With no connection info, the Wi-Fi check produces no entry.
                        if (info != null) {
                            event = new LogEntry(ActivityEvent.OPEN_WIFI)
                                    .setStringValue(info.getSSID());
                        }
                        break;

                    case MEMORY:
                        // The MEMORY checker must be a ValueChecker holding a StorageInfo,
                        // otherwise the casts throw; the free percentage is cast to int.
                        StorageInfo memoryInfo = (StorageInfo) ((ValueChecker) checker).getValue();
                        event = new LogEntry(ActivityEvent.LOW_MEMORY)
                                .setNumberValue((int) memoryInfo.getFreePercent());
                        break;

                    // Other check types produce no entry.
                    default:
                        break;
                }
                // each event is reported only once
                if (event != null && !reportedEvents.contains(event)) {
                    reportedEvents.add(event);
                    getService(ActivityLogWriter.class).write(event);
                }
            }
        }
    }
}
