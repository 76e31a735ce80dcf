package com.quanorix.commoncore.core.periodic_refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeriodicRefreshSchedulerTest {
    @Test
    public void firstSubscriberSchedulesTheDailyRefreshAndTheLastOneStopsWatchingIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException initializedByAnEarlierTest) {
            // WorkManager keeps one instance for the whole test run.
        }
        WorkManager workManager = WorkManager.getInstance(context);
        PeriodicRefreshScheduler scheduler = new PeriodicRefreshScheduler(workManager);

        TestObserver<PeriodicRefreshScheduler.RefreshEvent> events = scheduler.refreshEvents().test();
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("periodic_refresh").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(scheduler.isScheduled());

        events.dispose();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scheduler.isScheduled());
    }
}
