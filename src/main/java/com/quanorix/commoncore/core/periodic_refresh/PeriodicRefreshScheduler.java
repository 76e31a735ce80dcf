/*
 * Bridges a unique daily WorkManager job to an Rx stream of refresh events. Subscribing to
 * refreshEvents enqueues the 24-hour periodic work, keeping any existing one. It also starts
 * observing that work's WorkInfo LiveData if no observation is active. Each update whose first
 * WorkInfo is RUNNING emits REFRESH to current subscribers. When a subscription ends and no
 * observers remain on the subject, the LiveData observer is removed. workInfo being non-null is
 * what marks the observation as active.
 */
package com.quanorix.commoncore.core.periodic_refresh;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.ExistingPeriodicWorkPolicy;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.lifecycle.Observer;

@Singleton
public class PeriodicRefreshScheduler {
    @NonNull
    public final WorkManager workManager;
    public final PublishSubject<RefreshEvent> refreshSubject = PublishSubject.create();
    @Nullable
    public LiveData<List<WorkInfo>> workInfo;
    /**
     * Holding one observer instance lets unschedule remove the same object that schedule added.
     */
    public final Observer<List<WorkInfo>> workInfoObserver = this::onWorkInfo;

    @Inject
    public PeriodicRefreshScheduler(@NonNull WorkManager workManager) {
        this.workManager = workManager;
    }

    public Observable<RefreshEvent> refreshEvents() {
        return this.refreshSubject.doOnSubscribe(this::onSubscribed)
                .doFinally(this::stopWhenUnused)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public final void onSubscribed(@NonNull Disposable refreshableState) {
        enqueuePeriodicWork();
        // Further subscribers skip this, so only one observer is ever attached at a time.
        if (!isScheduled()) {
            schedule();
        }
    }

    public final void enqueuePeriodicWork() {
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicRefreshWorker.class, 24L, TimeUnit.HOURS)
                .setInitialDelay(24L, TimeUnit.HOURS)
                .build();
        // KEEP leaves an already enqueued "periodic_refresh" job untouched, so resubscribing does
        // not restart its 24-hour delay.
        workManager.enqueueUniquePeriodicWork("periodic_refresh", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public final void schedule() {
        workInfo = workManager.getWorkInfosForUniqueWorkLiveData("periodic_refresh");
        workInfo.observeForever(workInfoObserver);
    }

    public final void onWorkInfo(@NonNull List<WorkInfo> workInfoList) {
        // An empty list emits nothing, and only the first WorkInfo's state is considered.
        if (workInfoList.isEmpty()) {
            return;
        }
        final WorkInfo.State state = workInfoList.get(0).getState();
        if (state == WorkInfo.State.RUNNING) {
            refreshSubject.onNext(RefreshEvent.REFRESH);
        }
    }

    // Stops observing the work once nobody listens for refresh events
    public final void stopWhenUnused() {
        // Runs from doFinally after each subscription ends, so observation stops only when the
        // last subscriber leaves.
        if (!refreshSubject.hasObservers()) {
            unschedule();
        }
    }

    public final void unschedule() {
        // Returns early when nothing is observed, so repeated calls have no effect.
        if (!isScheduled()) {
            return;
        }
        workInfo.removeObserver(workInfoObserver);
        workInfo = null;
    }

    public final boolean isScheduled() {
        return workInfo != null;
    }

    public enum RefreshEvent {
        REFRESH
    }
}
