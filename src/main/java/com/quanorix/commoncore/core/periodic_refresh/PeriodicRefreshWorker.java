/*
 * Worker run by the periodic refresh job: its work immediately reports Result.retry() instead of
 * success. While it runs, PeriodicRefreshScheduler sees the RUNNING state and emits REFRESH to its
 * subscribers.
 */
package com.quanorix.commoncore.core.periodic_refresh;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import io.reactivex.rxjava3.core.Single;

@HiltWorker
public class PeriodicRefreshWorker extends RxWorker {

    @AssistedInject
    public PeriodicRefreshWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        return Single.just(ListenableWorker.Result.retry());
    }
}
