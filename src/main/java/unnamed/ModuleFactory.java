package unnamed;

import android.content.Context;

/**
 * Builds a new TimedContextFactory on each get(), pulling fresh values from all three providers.
 */
public final class ModuleFactory implements Provider4<TimedContextFactory> {
    public final Provider4<Context> contextProvider;
    public final Provider4<Clock2> firstDependencyProvider;
    public final Provider4<Clock2> secondDependencyProvider;

    public ModuleFactory(Provider4<Context> contextProvider, Provider4<Clock2> firstDependencyProvider, Provider4<Clock2> secondDependencyProvider) {
        this.contextProvider = contextProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    public static ModuleFactory create(Provider4<Context> contextProvider, Provider4<Clock2> firstDependencyProvider, Provider4<Clock2> secondDependencyProvider) {
        return new ModuleFactory(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }

    @Override
    public TimedContextFactory get() {
        return new TimedContextFactory(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
