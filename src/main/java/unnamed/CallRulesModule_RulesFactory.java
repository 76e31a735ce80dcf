/*
 * Forwards the settings and the three lazy sources to CallRulesModule.provideSources. A null list
 * fails in checkNotNullFromProvides instead of being returned.
 */
package unnamed;

import java.util.List;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CallRulesModule_RulesFactory {
  public static List<PermissionGate> provide(CallRulesModule instance, AppSettings2 appSettings2,
      Lazy<AudioFocusController> audioFocusController, Lazy<CallLogMonitor> callLogProvider,
      Lazy<CallScreeningManager> callScreeningProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSources(appSettings2,
        audioFocusController, callLogProvider, callScreeningProvider));
  }
}
