/*
 * Turns the callback-based fetch of EventSource into the single Result that WorkManager waits for.
 * The fetch callback emits that Result into the Single, and WorkManager schedules the job again
 * when the Result is retry.
 */
package com.quanorix.next.feature.firebase.domain;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import io.reactivex.rxjava3.core.Single;

import unnamed.EventSource;

/**
 * Background job that EventSource schedules every 24 hours: it fetches and activates the remote
 * configuration, and asks for a retry when the fetch fails.
 */
@HiltWorker
public class FirebaseRemoteConfigWorker extends RxWorker {
    @NonNull
    public final EventSource remoteConfigRepository;

    @AssistedInject
    public FirebaseRemoteConfigWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters workerParams,
                                      @NonNull EventSource remoteConfigRepository) {
        super(context, workerParams);
        this.remoteConfigRepository = remoteConfigRepository;
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        // A failed fetch maps to retry rather than failure, so the job runs again later instead of
        // ending. The Single ends only when fetch calls back, and any later callback is ignored by
        // the emitter.
        return Single.create(emitter -> remoteConfigRepository.fetch(result -> emitter.onSuccess(
                result.isSuccessful() ? ListenableWorker.Result.success() : ListenableWorker.Result.retry())));
    }
}
