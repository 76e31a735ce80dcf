/*
 * Dagger module that supplies the data transport SchedulerConfig, built by
 * SchedulerConfig.getDefault from the clock qualified as @WallTime.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTime;

import dagger.Provides;

@dagger.Module
public abstract class SchedulerModule {
    @Provides
    public static com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig provideScheduler(@WallTime Clock clock) {
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.getDefault(clock);
    }
}
