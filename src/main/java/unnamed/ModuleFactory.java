package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

/**
 * Builds a new TimedContextFactory on each get(), pulling fresh values from all three providers.
 */
public final class ModuleFactory implements Provider4<TimedContextFactory> {
    public final Provider4<Context> contextProvider;
    public final Provider4<Clock> firstDependencyProvider;
    public final Provider4<Clock> secondDependencyProvider;

    public ModuleFactory(Provider4<Context> contextProvider, Provider4<Clock> firstDependencyProvider, Provider4<Clock> secondDependencyProvider) {
        this.contextProvider = contextProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    public static ModuleFactory create(Provider4<Context> contextProvider, Provider4<Clock> firstDependencyProvider, Provider4<Clock> secondDependencyProvider) {
        return new ModuleFactory(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }

    @Override
    public TimedContextFactory get() {
        return new TimedContextFactory(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
