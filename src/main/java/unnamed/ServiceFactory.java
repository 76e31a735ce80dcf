/*
 * Dagger factory. Its static provideService asks the module for a TimeProvider built from the
 * clock source and checks that the result is not null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ServiceFactory implements InstanceFactory<TimeProvider> {
    public static TimeProvider provideService(CommonModule module, ClockSource source) {
        return ProvisionChecks.checkNotNull(module.provideTimeProvider(source));
    }
}
