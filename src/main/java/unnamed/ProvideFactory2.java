/*
 * Dagger factory method that gets an AppSetItem from AppSetModule.provideAppSetItem, passing the
 * state provider and the lazily created startup task, and returns it through
 * NullChecks.requireNonNull.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvideFactory2 implements Factory<AppSetItem> {
    public static AppSetItem provideInstance(ActiveStateProvider stateProvider, Lazy<AppStartupTask> taskProvider) {
        return NullChecks.requireNonNull(AppSetModule.provideAppSetItem(stateProvider, taskProvider));
    }
}
