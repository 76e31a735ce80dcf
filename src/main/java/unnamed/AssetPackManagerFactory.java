/*
 * Supplies a new AssetPackManagerImpl on each get() call, built from the current values of three
 * injected providers. The factory keeps no instance of its own, and it asks the providers in the
 * order core, asset packs, settings.
 */
package unnamed;

public final class AssetPackManagerFactory implements Provider3 {
    public final Provider3<IndexedTarget> coreProvider;
    public final Provider3<com.google.android.play.core.assetpacks.d> assetPacksProvider;
    public final Provider3<ChunkStreamOpener> settingsProvider;

    public AssetPackManagerFactory(Provider3<IndexedTarget> coreProvider,
                                   Provider3<com.google.android.play.core.assetpacks.d> assetPacksProvider,
                                   Provider3<ChunkStreamOpener> settingsProvider) {
        this.coreProvider = coreProvider;
        this.assetPacksProvider = assetPacksProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Every call pulls fresh values from all three providers, so any sharing of the result
        // depends on the providers or the caller.
        return new AssetPackManagerImpl(coreProvider.get(), assetPacksProvider.get(), settingsProvider.get());
    }
}
