package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tracks recent per-package timers and listens to screen state only while any timer exists.
 */
public class PackageStore implements HiltScreenComponent {
    public io.reactivex.rxjava3.disposables.Disposable screenStateSubscription;
    public final HashMap<String, RecentActionTimer> timers;
    @NonNull
    public final ScreenStateMonitor screenStateMonitor;

    @Inject
    public PackageStore(@NonNull ScreenStateMonitor screenStateMonitor) {
        // Keys are lower-cased package names, so lookups ignore case.
        this.timers = new HashMap<>();
        this.screenStateMonitor = screenStateMonitor;
    }

    public void untrack(String packageName) {
        RecentActionTimer recentActionTimer = timers.get(packageName.toLowerCase());
        if (recentActionTimer != null) {
            recentActionTimer.refresh();
            ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                    .addField("packageName", packageName)
                    .log("PRT_PP_SSSN_PSD");
        }
    }

    /**
     * Drops stale timers and stops listening once none remain.
     */
    public final void cleanupTimers() {
        Iterator<Map.Entry<String, RecentActionTimer>> iterator = timers.entrySet().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().getValue().isRecent()) {
                iterator.remove();
            }
        }
        if (screenStateSubscription != null && timers.isEmpty()) {
            screenStateSubscription.dispose();
            screenStateSubscription = null;
        }
    }

    /**
     * Replaces any timer for the same package and subscribes to screen changes on the first one.
     */
    public void recordLaunch(String packageName) {
        RecentActionTimer recentActionTimer = new RecentActionTimer(packageName);
        timers.put(packageName.toLowerCase(), recentActionTimer);
        ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                .addField("packageName", packageName)
                .log("PRT_PP_SSSN_CRTD");
        if (screenStateSubscription == null) {
            screenStateSubscription = screenStateMonitor.getScreenStateObservable()
                    .subscribe(this::onScreenStateChanged);
        }
    }

    public final void onScreenStateChanged(ScreenStateMonitor.ScreenState screenState) {
        ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                .log("SSSS_CLR");
        // Screen off clears all timers and ends the subscription.
        if (screenState.equals(ScreenStateMonitor.ScreenState.SCREEN_OFF)) {
            timers.clear();
            if (screenStateSubscription != null) {
                screenStateSubscription.dispose();
                screenStateSubscription = null;
            }
        }
    }

    /**
     * Stale timers are removed first, so only a recent timer counts.
     */
    public boolean isTracked(String packageName) {
        cleanupTimers();
        RecentActionTimer recentActionTimer = timers.get(packageName.toLowerCase());
        return recentActionTimer != null && recentActionTimer.isRecent();
    }
}
