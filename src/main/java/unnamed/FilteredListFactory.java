/*
 * Asks the given CommonModule for its common logger list, built from the loggers and handler, and
 * passes it through ProvisionChecks.requireNonNull before returning it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class FilteredListFactory implements Provider<List<ScanController3>> {

    public static List<ScanController3> filterList(CommonModule instance, List<ScanController3> loggers, StatisticEventHandler handler) {
        return ProvisionChecks.requireNonNull(
                instance.provideCommonLoggers(loggers, handler));
    }
}
