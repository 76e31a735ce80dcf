/*
 * Passes the processor list and the statistic event handler to provideCommonLoggers. A null result
 * throws rather than being returned.
 */
package unnamed;

import java.util.List;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommonModule_AllInitializersFactory {
  public static List<ScanController3> provide(CommonModule instance, List<ScanController3> processors,
      StatisticEventHandler handler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommonLoggers(processors, handler));
  }
}
