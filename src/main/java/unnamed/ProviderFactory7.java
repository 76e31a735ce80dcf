/*
 * Creates a new AssetPackLoader on every get call, building it from four injected providers held
 * in final fields. Because the implemented Provider3 type is raw, callers receive the loader as
 * Object.
 */
package unnamed;

public final class ProviderFactory7 implements Provider3 {

    public final Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider;
    public final Provider3<FileTransferService> storageProvider;
    public final Provider3<AssetPackConfig> configProvider;
    public final Provider3<ProbabilityTable> clockProvider;

    public ProviderFactory7(Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider,
                            Provider3<FileTransferService> storageProvider,
                            Provider3<AssetPackConfig>configProvider,
                            Provider3<ProbabilityTable> clockProvider) {
        this.assetPackManagerProvider = assetPackManagerProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The asset pack manager and the ProbabilityTable are fetched now, while storage and
        // config are wrapped with LazyProviders.lazy, so the loader receives wrappers rather than
        // the values themselves.
        return new AssetPackLoader(assetPackManagerProvider.get(),
                LazyProviders.lazy(storageProvider),
                LazyProviders.lazy(configProvider),
                clockProvider.get());
    }
}
