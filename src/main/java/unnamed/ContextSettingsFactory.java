package unnamed;

import android.content.Context;

/**
 * create is equivalent to the constructor.
 */
public final class ContextSettingsFactory implements Provider4<ContextSettings> {
  public final Provider4<Context> contextProvider;
  public final Provider4<TimedContextFactory> settingsProvider;

  public ContextSettingsFactory(
      Provider4<Context> contextProvider,
      Provider4<TimedContextFactory> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ContextSettingsFactory create(
      Provider4<Context> contextProvider,
      Provider4<TimedContextFactory> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  @Override
  public ContextSettings get() {
    // Both providers are queried on every get(), so each call yields a new ContextSettings.
    return new ContextSettings(contextProvider.get(), settingsProvider.get());
  }
}
