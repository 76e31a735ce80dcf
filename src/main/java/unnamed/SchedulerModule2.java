/*
 * Dagger module that provides the scheduler: a JobServiceScheduler on Lollipop and later,
 * otherwise an AlarmScheduler, which alone receives the monotonic clock.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.time.Monotonic;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SchedulerModule2 {
    @Provides
    public static ItemCallback provideScheduler(Context applicationContext, ItemStore2 store, com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig schedulerConfig, @Monotonic Clock monotonicClock) {
        // API 21 is where JobScheduler first appeared, so older devices fall back to alarms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new JobServiceScheduler(applicationContext, store, schedulerConfig);
        }

        return new AlarmScheduler(applicationContext, store, monotonicClock, schedulerConfig);
    }
}
