package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class DebugMonitorsModule_ModuleClassesFactory {
  /**
   * Hands the common monitor set to the module, which adds the app's monitors to it.
   */
  public static Set<Class<? extends LogFormatter>> provide(DebugMonitorsModule instance,
      Set<Class<? extends LogFormatter>> debugMonitors) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDebugMonitors(debugMonitors));
  }
}
