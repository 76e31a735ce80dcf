package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

public final class JobSchedulerFactory implements Provider4<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> {
    public final Provider4<Clock> provider;

    public JobSchedulerFactory(Provider4<Clock> provider) {
        this.provider = provider;
    }

    public static com.google.android.datatransport.runtime.scheduling.jobscheduling.c provideJobScheduler(Clock clock) {
        // A null from the module is rejected with this message, not passed on.
        return dagger.internal.Preconditions.checkNotNull(SchedulerModule.provideScheduler(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static JobSchedulerFactory create(Provider4<Clock> provider) {
        return new JobSchedulerFactory(provider);
    }

    @Override
    public com.google.android.datatransport.runtime.scheduling.jobscheduling.c get() {
        // Each get calls the module again with a freshly resolved clock.
        return provideJobScheduler(provider.get());
    }
}
