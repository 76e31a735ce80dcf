/*
 * Dagger provider whose get returns a newly constructed ServiceRegistry on every call; nothing is
 * cached here.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceRegistryFactory implements Provider<ServiceRegistry> {

    public static ServiceRegistry provideServiceRegistry() {
        return new ServiceRegistry();
    }

    @Override
    public ServiceRegistry get() {
        return provideServiceRegistry();
    }
}
