/*
 * Supplies the FileTransferService to use. It returns the asset pack service-backed implementation
 * when a local testing directory is found for the context, and the storage-backed one when none
 * is.
 */
package unnamed;

import android.content.Context;

public final class AssetPackManagerFactory4 implements Provider3 {
    public final Provider3<Context> contextProvider;
    public final Provider3<PackSyncer> storageProvider;
    public final Provider3<com.google.android.play.core.assetpacks.i> assetPackServiceProvider;

    public AssetPackManagerFactory4(
            Provider3<Context> contextProvider,
            Provider3<PackSyncer> storageProvider,
            Provider3<com.google.android.play.core.assetpacks.i> assetPackServiceProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.assetPackServiceProvider = assetPackServiceProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).get();
        LazyValue storageProvider = LazyProviders.lazy(this.storageProvider);
        LazyValue assetPackServiceProvider = LazyProviders.lazy(this.assetPackServiceProvider);
        // Both providers are wrapped lazily, and only the chosen wrapper's get() is called. The
        // result is cast to FileTransferService and must be non-null, which checkNotNull enforces
        // before returning.
        FileTransferService service = (FileTransferService) (
                LocalTestingConfig.getLocalTestingDir(context) == null
                        ? storageProvider.get()
                        : assetPackServiceProvider.get());
        NullChecks.checkNotNull(service);
        return service;
    }
}
