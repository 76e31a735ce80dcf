package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ViewModel pre načítanie aktuálne spustených aplikácií.
 */

@RequiresApi(21)

public class UsageStatsViewModel extends BaseComponentActivity {

    /**
     * Receives each polling result; the UI observes it through getUsageData.
     */
    public final ObservableData<List<AppInfo>> usageLiveData = new ObservableData<>();

    public AppUsageCollector usageFetcher;

    public final Handler handler;

    /**
     * One fixed instance, so removeCallbacks in stopPolling matches every posted refresh.
     */
    public final Runnable refreshRunnable = this::startPolling;

    public UsageStatsViewModel() {


        PackageInfoHelper packageManager = resolveAppComponent(PackageInfoHelper.class);
        DeviceInfo2 tracker = resolveAppComponent(DeviceInfo2.class);
        LegacyBinder executor = findComponent(LegacyBinder.class);
        LegacyTimestampProvider clock = findComponent(LegacyTimestampProvider.class);

        // Main Looper pre zabezpečenie, aby updaty prebehli v main threade
        handler = new Handler(Looper.getMainLooper());
        UsageStatsManager usageStatsService =
                (UsageStatsManager) getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);

        // Without the usage stats service no fetcher is created, but startPolling still
        // reschedules itself.
        if (usageStatsService != null) {
            usageFetcher = new AppUsageCollector(usageStatsService, tracker,
                    packageManager, executor, clock);
            // Starts polling right away; the loop runs until onCleared or stopPolling.
            startPolling();
        } else {
            Logger2.logDebug(UsageStatsViewModel.class, "${490}");
        }

    }

    /**
     * Odovzdá údaje o aplikácii metóde {@link AdwareDetectorFragment#onRemoveClicked}.
     *
     * @param item aplikácia, z ktorej sa vytvorí {@link UsageRecord}
     */
    public void reportUsage(@NonNull AppInfo item) {
        UsageRecord data = new UsageRecord(
                item.getVersionName(),
                item.getPackageName(),
                item.getVersionCode(),
                item.getTargetSdk()
        );
        // Requires an AdwareDetectorFragment parent; the result is used without a null check.
        AdwareDetectorFragment fragment = resolveParentComponent(AdwareDetectorFragment.class);
        fragment.onRemoveClicked(data); // použije sa funkcia triedy AdwareDetectorFragment
    }

    /**
     *
     *  Reštartuje polling.
     */
    public void restart() {
        // Stopping first drops the pending refresh, so restart never leaves two loops running.
        stopPolling();
        startPolling();
    }

    /**
     *
     *  Spustí fetcher daných metrík a aktualizuje UI.
     */
    public final void startPolling() {
        if (usageFetcher != null) {
            // Each poll asks for the last 5 minutes of usage (300000 ms) and publishes the result
            // when it arrives.
            usageFetcher.queryAppUsageAsync(TimeUnit.MINUTES.toMillis(5))
                    .then(usageLiveData::publish);
        }

        // Naplánuje ďalší refresh
        handler.postDelayed(refreshRunnable, 5000);
    }

    /**
     *
     * Zastaví polling na HANDLERE.
     */
    public final void stopPolling() {
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onCleared() {
        // Pending refreshes must be removed, or the handler keeps running this cleared ViewModel.
        stopPolling();
        super.onCleared();
    }

    /**
     * Vracia LiveData, ktorý obsahuje údaje o aktuálne spustených aplikáciách.
     *
     * @return LiveData s výsledkami.
     */
    public LiveData<List<AppInfo>> getUsageData() {
        return usageLiveData;
    }
}
