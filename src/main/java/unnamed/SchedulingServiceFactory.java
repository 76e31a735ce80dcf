/*
 * Dagger-style factory for UploadScheduler. Each get() call reads the four providers in
 * constructor order and passes their values to provideService, which builds the scheduler through
 * SchedulerBindings.provideScheduler.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;

public final class SchedulingServiceFactory implements BindingFactory<UploadScheduler> {
  public final BindingProvider<Context> contextProvider;
  public final BindingProvider<EventRepository> clockProvider;
  public final BindingProvider<c> jobSchedulerProvider;
  public final BindingProvider<TimeSource> ruleProvider;

  public SchedulingServiceFactory(
      BindingProvider<Context> contextProvider,
      BindingProvider<EventRepository> clockProvider,
      BindingProvider<c> jobSchedulerProvider,
      BindingProvider<TimeSource> ruleProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.ruleProvider = ruleProvider;
  }

  /**
   * Static creation entry point. It is the same as calling the constructor with these providers.
   */
  public static SchedulingServiceFactory create(
      BindingProvider<Context> contextProvider,
      BindingProvider<EventRepository> clockProvider,
      BindingProvider<c> jobSchedulerProvider,
      BindingProvider<TimeSource> ruleProvider) {
    return new SchedulingServiceFactory(
        contextProvider, clockProvider, jobSchedulerProvider, ruleProvider);
  }

  public static UploadScheduler provideService(
      Context context,
      EventRepository executor,
      c jobScheduler,
      TimeSource workScheduler) {
    // If provideScheduler returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(SchedulerBindings.provideScheduler(context, executor, jobScheduler, workScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadScheduler get() {
    // Provider values are passed by position, so their order must match the parameters of
    // provideService.
    return provideService(
        contextProvider.get(), clockProvider.get(), jobSchedulerProvider.get(), ruleProvider.get());
  }
}
