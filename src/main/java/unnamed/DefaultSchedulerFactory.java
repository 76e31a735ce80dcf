/*
 * Provider that assembles a DefaultScheduler from five ProviderEntry sources held in fields. Each
 * get() call resolves every entry at that moment and builds a new scheduler. The values go to the
 * constructor in this order: executor, NameLookup, ItemCallback, ItemStore2, TaskExecutor3.
 */
package unnamed;

import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements Provider<DefaultScheduler> {
  public final ProviderEntry<Executor> executorProvider;
  public final ProviderEntry<NameLookup> settingsProvider;
  public final ProviderEntry<ItemCallback> storageProvider;
  public final ProviderEntry<ItemStore2> analyticsProvider;
  public final ProviderEntry<TaskExecutor3> clockProvider;

  public DefaultSchedulerFactory(ProviderEntry<Executor> executorProvider, ProviderEntry<NameLookup> settingsProvider, ProviderEntry<ItemCallback> storageProvider, ProviderEntry<ItemStore2> analyticsProvider, ProviderEntry<TaskExecutor3> clockProvider) {
    this.executorProvider = executorProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static factory equivalent to the constructor. Each ProviderEntry has a distinct type argument,
   * so the compiler rejects swapped arguments.
   */
  public static DefaultSchedulerFactory create(ProviderEntry<Executor> executorProvider, ProviderEntry<NameLookup> settingsProvider, ProviderEntry<ItemCallback> storageProvider, ProviderEntry<ItemStore2> analyticsProvider, ProviderEntry<TaskExecutor3> clockProvider) {
    return new DefaultSchedulerFactory(executorProvider, settingsProvider, storageProvider, analyticsProvider, clockProvider);
  }

  @Override
  public DefaultScheduler get() {
    // Nothing is cached: two calls give two schedulers, each built from whatever the entries
    // return at that time.
    return new DefaultScheduler(this.executorProvider.get(), this.settingsProvider.get(), this.storageProvider.get(), this.analyticsProvider.get(), this.clockProvider.get());
  }
}
