/*
 * Handles adware-detector records held in a Room database. The database is built on first use and
 * kept through a SoftReference, so it is rebuilt if the collector clears it. Both the uninstall
 * handler and the remove-click handler queue their database work as tasks on one lazily created
 * DispatchingTask through LegacyBinder instead of running it inline. Both paths send an analytics
 * event with the candidate's details. The detector status kept in CacheStore only ever rises.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.quanorix.ems.adware_detector.core.database.AdwareDetectorStatisticsDatabase;
import com.quanorix.framework.commands.Handler;

import java.lang.ref.SoftReference;

public class AdwareDetectorFragment extends BaseComponent2 implements LegacyWizardStep {


    /**
     * Starts empty, so the first getDatabase call builds the database.
     */
    public SoftReference<AdwareDetectorStatisticsDatabase> databaseRef = new SoftReference<>(null);
    public BaseOperation taskScheduler;


    /**
     * Gets the database from the reference, or builds a new one named "adware_detector" when the
     * reference has been cleared or was never set.
     */
    public final AdwareDetectorStatisticsDatabase getDatabase() {
        AdwareDetectorStatisticsDatabase database = databaseRef.get();
        if (database == null) {
            database = Room.databaseBuilder(getApplicationContext(), AdwareDetectorStatisticsDatabase.class, "adware_detector").build();
            databaseRef = new SoftReference<>(database);
        }
        return database;
    }

    /**
     * Created on first call and reused afterwards, so every task queued by this class goes to the
     * same dispatcher.
     */
    public final BaseOperation getScheduler() {
        if (taskScheduler == null) {
            taskScheduler = new DispatchingTask(AdwareDetectorFragment.class);
        }
        return taskScheduler;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return AdwareDetectorFragment.class;
    }

    /**
     * The database work for the uninstalled package is wrapped in a task and queued on the
     * scheduler.
     */
    @Handler(declaredIn = ScanActions.class, key = "APPLICATION_UNINSTALLED")
    public void onApplicationUninstalled(final String packageName) {

        getComponent(LegacyBinder.class).bindValue(getScheduler(), (DispatchingTask.Task) (new DispatchingTask.Task<Void>()).setRunnable(() -> removeUninstalledApp(packageName)));
    }

    /**
     * Does nothing unless a candidate is stored for the package. For a known candidate it raises
     * the status, reports the candidate's fields, and then deletes the row.
     */
    private void removeUninstalledApp(String packageName) {

        AppRemovalCandidateDao candidateDao = getDatabase().getAppRemovalCandidateDao();

        AppRemovalCandidate candidate = candidateDao.findByPackageName(packageName);

        if (candidate != null) {
            updateStatus(AdwareDetectorStatus.APP_REMOVED);

            Analytics.newScreenEvent()
                    .put("packageName", candidate.getPackageName())
                    .put("appName", candidate.getAppName())
                    .put("lastSeenMsAgo", candidate.getLastSeenMsAgo())
                    .put("seenCount", candidate.getVisibleCount())
                    .send(AnalyticsEvent.ADWARE_DETECTOR_APP_REMOVED);

            // Deleted only after the analytics event has read the candidate's fields.
            candidateDao.delete(candidate);
        }
    }

    /**
     * Compares the new status level with the stored int. For example, with 2 stored, a status of
     * level 1 leaves it at 2, while a status of level 3 stores 3.
     */
    public void updateStatus(AdwareDetectorStatus status) {
        CacheStore settings = getComponent(CacheStore.class);

        int ordinal = settings.getItem(AdwareDetectorKeys.DETECTOR_STATUS);

        // Status can only change to a higher value
        if (status.getLevel() > ordinal) {
            settings.setItem(AdwareDetectorKeys.DETECTOR_STATUS, status.getLevel());
        }
    }

    /**
     * Only the statistics deletion is queued. The analytics event is sent right away on the
     * calling thread, before the deletion has run.
     */
    public void onRemoveClicked(@NonNull final AppRemovalCandidate appRemovalCandidate) {

        getComponent(LegacyBinder.class).bindValue(getScheduler(), (DispatchingTask.Task) (new DispatchingTask.Task<Void>()).setRunnable(() -> deleteStatistic(appRemovalCandidate)));

        Analytics.newScreenEvent()
                .put("packageName", appRemovalCandidate.getPackageName())
                .put("appName", appRemovalCandidate.getAppName())
                .put("lastSeenMsAgo", appRemovalCandidate.getLastSeenMsAgo())
                .put("seenCount", appRemovalCandidate.getVisibleCount())
                .send(AnalyticsEvent.ADWARE_DETECTOR_APP_REMOVE_CLICKED);
    }

    /**
     * Runs on the scheduler and calls the DAO's deleteStatistic for this candidate.
     */
    private void deleteStatistic(AppRemovalCandidate appRemovalCandidate) {
        AdwareDetectorStatisticsDatabase adwareDetectorStatisticsDatabase = getDatabase();
        adwareDetectorStatisticsDatabase.getAppRemovalCandidateDao().deleteStatistic(appRemovalCandidate);
    }
}
