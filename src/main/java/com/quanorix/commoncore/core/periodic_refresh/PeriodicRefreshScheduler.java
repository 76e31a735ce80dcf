package com.quanorix.commoncore.core.periodic_refresh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.c;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.fa;
import unnamed.j05;
import unnamed.ms1;
import unnamed.nj4;
import unnamed.uh4;
import unnamed.vt6;

@Singleton
public class PeriodicRefreshScheduler {
    @NonNull
    public final vt6 workManager;
    public final j05<RefreshEvent> refreshSubject = j05.r0();
    @Nullable
    public LiveData<List<WorkInfo>> workInfo;
    public final nj4<List<WorkInfo>> workInfoObserver = this::onWorkInfo;

    @Inject
    public PeriodicRefreshScheduler(@NonNull vt6 workManager) {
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
                .g(24L, TimeUnit.HOURS)
                .b();
        workManager.d("periodic_refresh", c.KEEP, request);
    }

    public final void schedule() {
        workInfo = workManager.h("periodic_refresh");
        workInfo.j(workInfoObserver);
    }

    public final void onWorkInfo(@NonNull List<WorkInfo> workInfoList) {
        if (workInfoList.isEmpty()) {
            return;
        }
        final WorkInfo.State state = workInfoList.get(0).a();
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
        workInfo.n(workInfoObserver);
        workInfo = null;
    }

    public final boolean isScheduled() {
        return workInfo != null;
    }

    public enum RefreshEvent {
        REFRESH
    }
}
