package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Dagger factory that turns the module's provided item into the final ProvidedItem through
 * IntegerConverter.
 */
@DaggerGenerated
public final class ProvideFactory implements Provider2<ProvidedItem> {
    public static ProvidedItem provide(ItemModule itemModule, ValueProvider3<ItemSource> itemSourceProvider) {
        return IntegerConverter.convert(AppSetModule.provideItem(itemModule, itemSourceProvider));
    }
}
