/*
 * Provider that builds a new TimedContextFactory on each get, from a context and two Clock
 * providers passed in that order.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

public final class ModuleFactory implements Provider<TimedContextFactory> {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> firstDependencyProvider;
    public final Provider<Clock> secondDependencyProvider;

    public ModuleFactory(Provider<Context> contextProvider, Provider<Clock> firstDependencyProvider, Provider<Clock> secondDependencyProvider) {
        this.contextProvider = contextProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static ModuleFactory create(Provider<Context> contextProvider, Provider<Clock> firstDependencyProvider, Provider<Clock> secondDependencyProvider) {
        return new ModuleFactory(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }

    @Override
    public TimedContextFactory get() {
        // Each call asks all three providers again, so the result is new per call and each
        // dependency follows whatever scope its provider has.
        return new TimedContextFactory(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
