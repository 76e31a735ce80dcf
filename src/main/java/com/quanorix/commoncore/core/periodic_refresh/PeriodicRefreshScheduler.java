package com.quanorix.commoncore.core.periodic_refresh;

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

import unnamed.fa;
import unnamed.j05;
import unnamed.ms1;
import androidx.lifecycle.Observer;
import unnamed.uh4;

@Singleton
public class PeriodicRefreshScheduler {
    @NonNull
    public final WorkManager workManager;
    public final j05<RefreshEvent> refreshSubject = j05.r0();
    @Nullable
    public LiveData<List<WorkInfo>> workInfo;
    public final Observer<List<WorkInfo>> workInfoObserver = this::onWorkInfo;

    @Inject
    public PeriodicRefreshScheduler(@NonNull WorkManager workManager) {
        this.workManager = workManager;
    }

    public uh4<RefreshEvent> refreshEvents() {
        return this.refreshSubject.z(this::onSubscribed)
                .t(this::stopWhenUnused)
                .m0(fa.c());
    }

    public final void onSubscribed(@NonNull ms1 refreshableState) {
        enqueuePeriodicWork();
        if (!isScheduled()) {
            schedule();
        }
    }

    public final void enqueuePeriodicWork() {
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicRefreshWorker.class, 24L, TimeUnit.HOURS)
                .setInitialDelay(24L, TimeUnit.HOURS)
                .build();
        workManager.enqueueUniquePeriodicWork("periodic_refresh", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public final void schedule() {
        workInfo = workManager.getWorkInfosForUniqueWorkLiveData("periodic_refresh");
        workInfo.observeForever(workInfoObserver);
    }

    public final void onWorkInfo(@NonNull List<WorkInfo> workInfoList) {
        if (workInfoList.isEmpty()) {
            return;
        }
        final WorkInfo.State state = workInfoList.get(0).getState();
        if (state == WorkInfo.State.RUNNING) {
            refreshSubject.f(RefreshEvent.REFRESH);
        }
    }

    // Stops observing the work once nobody listens for refresh events
    public final void stopWhenUnused() {
        if (!refreshSubject.s0()) {
            unschedule();
        }
    }

    public final void unschedule() {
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
