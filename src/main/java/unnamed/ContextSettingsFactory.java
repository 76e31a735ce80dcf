/*
 * Provider that builds a new ContextSettings on every get from a context and a
 * TimedContextFactory; create is a static shortcut for the constructor.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class ContextSettingsFactory implements Provider<ContextSettings> {
  public final Provider<Context> contextProvider;
  public final Provider<TimedContextFactory> settingsProvider;

  public ContextSettingsFactory(
      Provider<Context> contextProvider,
      Provider<TimedContextFactory> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ContextSettingsFactory create(
      Provider<Context> contextProvider,
      Provider<TimedContextFactory> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  @Override
  public ContextSettings get() {
    // Both providers are queried again on each call, and nothing is cached here.
    return new ContextSettings(contextProvider.get(), settingsProvider.get());
  }
}
