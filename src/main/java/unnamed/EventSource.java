/*
 * Manages Firebase Remote Config and publishes config snapshots through a subject. Activation
 * fetches and activates config, creating the Remote Config instance on first use and publishing
 * already held values if an earlier fetch took place; an activation that applied new values
 * publishes again. After each fetch a unique periodic WorkManager job is enqueued to refetch every
 * 24 hours on a connected network, and deactivation cancels that job.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.core.Observable;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import com.quanorix.next.feature.firebase.domain.FirebaseRemoteConfigWorker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventSource implements Activatable, HiltScreenComponent {

    @Nullable
    public FirebaseRemoteConfig remoteConfig = null;

    @NonNull
    public final SubjectRelay<RemoteConfigWrapper> configSubject = SubjectRelay.create();

    @NonNull
    public final Context appContext;
    @NonNull
    public final WorkManager workScheduler;

    @Inject
    public EventSource(
            @ApplicationContext @NonNull Context appContext,
            @NonNull WorkManager workScheduler) {

        this.appContext = appContext;
        this.workScheduler = workScheduler;
    }

    /// Calls `callback` to signal completion and updates the Remote Config subject. This is used as
    /// a callback to signal completion.
    private void deliverResult(ResultCallback9 callback, Task task) {

        // The callback runs first, whatever the outcome.
        callback.onResult(task);

        // If everything completed successfully, publish new config values.
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            publishUpdate(remoteConfig);
        }
    }

    /// Schedules a background fetch task to scheduler, using data from `task`. Intended to be used
    /// as a callback.
    private void scheduleIfSuccessful(Task task) {
        // A successful fetch delays the first periodic run by 24 hours, while a failed one lets it
        // run without an initial delay.
        scheduleFetchWork(task.isSuccessful());
    }

    public void fetch(ResultCallback9<Boolean> callback) {

        // On the first call, or after a failed initialization, create the instance and publish any
        // values from an earlier fetch.
        if (remoteConfig == null) {
            initialize();
            fetchIfCached();
        }

        // If no instance could be created, nothing is fetched, so the callback is not called and
        // activate schedules no periodic work.
        if (remoteConfig != null) {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> deliverResult(callback, task));
        }
    }

    public Observable<RemoteConfigWrapper> getConfigSubject() {
        return configSubject;
    }

    public Observable<RemoteConfigWrapper> getConfigUpdates() {
        return configSubject;
    }

    /// Creates the Remote Config instance and applies its fetch settings.
    public final void initialize() {
        // Any failure is logged rather than thrown, so fetch goes on with whatever remoteConfig
        // then holds.
        try {
            final FirebaseApp app = FirebaseApp.initializeApp(appContext);

            if (app != null) {
                remoteConfig = FirebaseRemoteConfig.getInstance(app);

                // Fetches within 6 hours (21600 seconds) of the last one are served from the
                // cached values instead of the server.
                final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(6))
                        .build();

                remoteConfig.setConfigSettingsAsync(settings);

            } else {
                ActivityLogger.getInstance().getLogger(EventSource.class).log("${864}");
            }
        } catch (Throwable e) {
            ActivityLogger.getInstance().getLogger(EventSource.class).withCause(e).log("${865}");
        }
    }

    @Override
    public void activate() {
        // Fetches now and schedules the periodic job from the fetch outcome.
        fetchWithCallback();
    }

    @Override
    public void deactivate() {
        // Cancels by the same unique name that scheduleFetchWork enqueues under.
        workScheduler.cancelUniqueWork("firebase_remote_config_fetch");
    }

    public final void fetchIfCached() {
        if (remoteConfig != null) {
            // A non-zero last fetch status lets the values already held be published before the
            // new fetch completes.
            if (remoteConfig.getInfo()
                    .getLastFetchStatus() != 0) {
                publishUpdate(remoteConfig);
            }
        }
    }

    public final void fetchWithCallback() {
        fetch(this::scheduleIfSuccessful);
    }

    /// Publishes new Remote Config data.
    public final void publishUpdate(FirebaseRemoteConfig config) {
        configSubject.onNext(new RemoteConfigWrapper(config, false));
    }

    /// Schedules periodic background fetch work.
    ///
    /// - Parameter useFlex: If `true`, an additional 24 hour timing setting is applied to the
    /// request.
    public final void scheduleFetchWork(boolean useFlex) {
        // Repeats every 24 hours, needs a connected network, and retries with exponential backoff
        // starting at 60 seconds.
        WorkRequest.Builder request = (PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(
                FirebaseRemoteConfigWorker.class,
                24,
                TimeUnit.HOURS
        ).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
                .setConstraints(new androidx.work.Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());

        if (useFlex) {
            request.setInitialDelay(24, TimeUnit.HOURS);
        }

        PeriodicWorkRequest build = (PeriodicWorkRequest) request.build();
        // KEEP leaves an already enqueued job of this name in place, so repeated activations do
        // not reset its schedule or initial delay.
        workScheduler.enqueueUniquePeriodicWork(
                "firebase_remote_config_fetch",
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                build
        );
    }
}
