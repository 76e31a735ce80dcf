/*
 * Turns system usage events from a recent time window into a per-app summary list. queryAppUsage
 * reads the events, groups them by package, loads package info, drops system, disabled and
 * own-package entries, and summarises each remaining app with fillSummary. It keeps only apps with
 * a nonzero count in versionCode and sorts them by targetSdk. queryAppUsageAsync runs the same
 * query through the scheduler and publishes the list to a MainThreadLiveData.
 */
package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AppUsageCollector {

    @NonNull
    public final UsageStatsManager usageStatsManager;
    @NonNull public final DeviceInfo2 selfInfo;
    @NonNull public final LegacyBinder scheduler;
    @NonNull public final PackageInfoHelper appInfoRepository;
    @NonNull public final LegacyTimestampProvider clock;
    /**
     * Created on first use in getLogger and reused for every later asynchronous query.
     */
    public DispatchingTask logger;

    public AppUsageCollector(@NonNull UsageStatsManager usageStatsManager,
                             DeviceInfo2 selfInfo,
                             @NonNull PackageInfoHelper appInfoRepository,
                             @NonNull LegacyBinder scheduler,
                             @NonNull LegacyTimestampProvider clock) {
        this.usageStatsManager = usageStatsManager;
        this.selfInfo = selfInfo;
        this.appInfoRepository = appInfoRepository;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    @MainThread
    public ObservableValue<List<AppInfo>> queryAppUsageAsync(long keepLimitMs) {
        MainThreadLiveData<List<AppInfo>> result = new MainThreadLiveData<>();

        DispatchingTask.Task<List<AppInfo>> task = new DispatchingTask.Task<List<AppInfo>>()
                .setCallable(() -> queryUsageSince(keepLimitMs))
                .setSuccessCallback(result::setValue);

        scheduler.bindValue(getLogger(), task);
        return result;
    }

    private List queryUsageSince(long keepLimitMs) throws Exception {
        return queryAppUsage(keepLimitMs);
    }

    public final boolean isMoveToForeground(int eventType) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? UsageEvents.Event.MOVE_TO_FOREGROUND == eventType : UsageEvents.Event.MOVE_TO_FOREGROUND == eventType;
    }

    public final boolean isMoveToBackground(int eventType) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? UsageEvents.Event.MOVE_TO_BACKGROUND == eventType : UsageEvents.Event.MOVE_TO_BACKGROUND == eventType;
    }

    /**
     * Walks the events of one app in order, pairing each foreground event with the next background
     * event. Each background event adds a launch. A background event with no earlier tracked event
     * counts from startTs. Worked example with startTs 0 and endTs 100, and events background@10,
     * foreground@30, background@50, foreground@70: the durations are 10 + 20, and the trailing
     * foreground adds 30, giving minSdk 60, versionCode 3 and targetSdk 30.
     */
    public final void fillSummary(@NonNull AppInfo.AppInfoBuilder infoBuilder, List<UsageEvents.Event> appEvents, long startTs, long endTs) {
        int totalDurationMs = 0;
        int totalLaunches = 0;
        UsageEvents.Event prevEvent = null;

        for (UsageEvents.Event e : appEvents) {
            final boolean isMoveToBackground = isMoveToBackground(e.getEventType());
            final boolean isMoveToForeground = isMoveToForeground(e.getEventType());
            // A background event that follows another background event adds no duration but still
            // counts as a launch.
            if (isMoveToBackground) {
                if (prevEvent == null) {
                    // app is running from the start of the query time range
                    totalDurationMs += (e.getTimeStamp() - startTs);
                } else if (isMoveToForeground(prevEvent.getEventType())) {
                    // background-foreground pair
                    totalDurationMs += (e.getTimeStamp() - prevEvent.getTimeStamp());
                }
                ++totalLaunches;
                infoBuilder.addPermission(e.getClassName());
                // Overwritten at each background event, so it ends up holding the time from the
                // last such event to endTs.
                infoBuilder.setTargetSdk((int) (endTs - e.getTimeStamp()));
            } else if (isMoveToForeground) {
                infoBuilder.addPermission(e.getClassName());
            } else {
                // Other event types skip the prevEvent update, so they cannot break a foreground
                // and background pair.
                continue;
            }

            prevEvent = e;
        }

        // A final foreground with no matching background means the app stayed in front until
        // endTs. That span is added to the duration, counted as a launch and stored as targetSdk.
        if (prevEvent != null && isMoveToForeground(prevEvent.getEventType())) {
            // app is still running
            totalLaunches += 1;
            final int timeInForeground = (int) (endTs - prevEvent.getTimeStamp());
            infoBuilder.setTargetSdk(timeInForeground);
            totalDurationMs += timeInForeground;
        }

        infoBuilder.setMinSdk(totalDurationMs).setVersionCode(totalLaunches);
    }

    @NonNull
    @WorkerThread
    public final List<AppInfo> queryAppUsage(long keepLimitMs) {
        final List<AppInfo> appInfoList = new ArrayList<>();

        // Query the app usage logs
        final long currentTimestamp = clock.getTimestamp();
        // The window is [now - keepLimitMs, now]; for example, a limit of 3600000 ms covers the
        // last hour.
        final long startTimestamp = currentTimestamp - keepLimitMs;

        UsageEvents systemUsageEvents = usageStatsManager.queryEvents(startTimestamp, currentTimestamp);
        Map<String, List<UsageEvents.Event>> appEvents = groupEventsByPackage(systemUsageEvents);
        Map<String, InstalledApp> debugInfos = loadAppInfos(appEvents.keySet());
        // Packages with no loaded info, or that fail the filters, are dropped here before any
        // summary is built.
        appEvents = excludeIgnoredPackages(appEvents, debugInfos);

        for (String pckg : appEvents.keySet()) {
            AppInfo.AppInfoBuilder infoBuilder = new AppInfo.AppInfoBuilder();
            infoBuilder.setVersionName(pckg);

            List<UsageEvents.Event> events = appEvents.get(pckg);
            if (events != null) {
                fillSummary(infoBuilder, events, startTimestamp, currentTimestamp);
            }

            InstalledApp sourcePackage = debugInfos.get(pckg);
            if (sourcePackage != null) {
                infoBuilder.setPackageName(sourcePackage.getAppName());
            }
            // Only apps with at least one counted launch in versionCode are kept; any other app
            // yields no entry.
            if (infoBuilder.build().getVersionCode() > 0) {
                appInfoList.add(infoBuilder.build());
            }
        }

        // Sorting ascending by targetSdk, the time from the app's last tracked event to now,
        // places the most recently used apps first.
        Collections.sort(appInfoList, this::compareByTime);
        return appInfoList;
    }

    public final int compareByTime(AppInfo p1, AppInfo p2) {
        return Integer.compare(p1.getTargetSdk(), p2.getTargetSdk());
    }

    /**
     * Keeps a package only when its info is present, it is neither a system app nor disabled, and
     * its package name differs from this app's own, as reported by selfInfo.
     */
    public final Map<String, List<UsageEvents.Event>> excludeIgnoredPackages(Map<String, List<UsageEvents.Event>> appEvents,
                                                                         Map<String, InstalledApp> debugInfos) {
        Map<String, List<UsageEvents.Event>> res = new HashMap<>();

        String myPackage = selfInfo.getPackageName();
        for (String pckg : appEvents.keySet()) {
            InstalledApp debugInfo = debugInfos.get(pckg);
            if (debugInfo != null
                    && !debugInfo.isSystemApp()
                    && !debugInfo.isDisabled()
                    && !myPackage.equals(debugInfo.getPackageName())) {
                res.put(pckg, appEvents.get(pckg));
            }
        }

        return res;
    }

    public final Map<String, InstalledApp> loadAppInfos(Set<String> packageNames) {
        Map<String, InstalledApp> debugInfos = new HashMap<>();
        for (String pckg : packageNames) {
            // Whatever getSourceForScheme returns is stored as is, and excludeIgnoredPackages
            // later drops any entry that is null.
            debugInfos.put(pckg, appInfoRepository.getSourceForScheme(pckg));
        }
        return debugInfos;
    }

    public final BaseOperation getLogger() {
        if (logger == null) {
            logger = new DispatchingTask(AppUsageCollector.class);
        }
        return logger;
    }

    /**
     * Creates a fresh Event for each read because getNextEvent copies into the object it is given.
     * Reusing one object would make every list entry hold the last event.
     */
    public final HashMap<String, List<UsageEvents.Event>> groupEventsByPackage(@NonNull UsageEvents systemEvents) {
        HashMap<String, List<UsageEvents.Event>> groups = new HashMap<>();
        while (systemEvents.hasNextEvent()) {
            UsageEvents.Event appEvent = new UsageEvents.Event();
            systemEvents.getNextEvent(appEvent);
            List<UsageEvents.Event> appEvents = groups.get(appEvent.getPackageName());
            if (appEvents == null) {
                appEvents = new ArrayList<>();
                groups.put(appEvent.getPackageName(), appEvents);
            }
            appEvents.add(appEvent);
        }
        return groups;
    }
}
