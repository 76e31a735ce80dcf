/*
 * Dagger factory whose static provide method builds a ProvidedItem through
 * AppSetModule.provideItem; checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvideFactory implements Provider<ProvidedItem> {
    public static ProvidedItem provide(ItemModule itemModule, Lazy<ItemSource> itemSourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideItem(itemModule, itemSourceProvider));
    }
}
