/*
 * Reports scan and menu events to the FirstDiveTracker resolved from the parent component, with
 * each method forwarding one event. onScanStarted also stores the LegacyTimestampProvider
 * timestamp in CacheStore under scanStartTime, after the tracker marks its start time.
 */
package unnamed;

public class ScanStatusController extends BaseComponentActivity {

    public void onScanStarted() {
        resolveParentComponent(FirstDiveTracker.class).markStartTime();
        findComponent(CacheStore.class).setItem(ConfigurationKey.scanStartTime,
                findComponent(LegacyTimestampProvider.class).getTimestamp());
    }

    public void onMenuVisited() {
        resolveParentComponent(FirstDiveTracker.class).reportMenuVisitOnce();
    }

    public void onPageEvent(String message) {
        resolveParentComponent(FirstDiveTracker.class).onPageEvent(message);
    }

    public void onScanLevelChanged(int scanLevel) {
        // level 1 is reported as "smart", anything else as "in-depth"
        resolveParentComponent(FirstDiveTracker.class).onSettingChanged("Scan level ",
                scanLevel == 1 ? "smart" : "in-depth");
    }

    public void showStatus(String setting, boolean enabled) {
        resolveParentComponent(FirstDiveTracker.class).onSettingToggled(setting, enabled);
    }

    public void showInfo(String action) {
        resolveParentComponent(FirstDiveTracker.class).onActionEvent(action);
    }

    public void onFirstVisit() {
        resolveParentComponent(FirstDiveTracker.class).reportFirstVisit();
    }
}
