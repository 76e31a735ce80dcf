/*
 * Provider that builds a scheduler config from a clock by delegating to SchedulerModule, and
 * rejects a null result.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;

public final class JobSchedulerFactory implements Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> {
    public final Provider<Clock> provider;

    public JobSchedulerFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    public static com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig provideJobScheduler(Clock clock) {
        // Throws a NullPointerException with this message if the module returns null, because
        // callers expect a non-null value.
        return dagger.internal.Preconditions.checkNotNull(SchedulerModule.provideScheduler(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static JobSchedulerFactory create(Provider<Clock> provider) {
        return new JobSchedulerFactory(provider);
    }

    @Override
    public com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig get() {
        // Asks the clock provider on each call; nothing is cached here.
        return provideJobScheduler(provider.get());
    }
}
