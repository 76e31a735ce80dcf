/*
 * Provider that builds a new AssetPackHandler on each get call. The asset pack manager and the
 * config are fetched from their providers at that moment. The extraction service provider is
 * passed through LazyProviders.lazy instead.
 */
package unnamed;

public final class AssetPackFactory implements Provider3 {
  public final Provider3<com.google.android.play.core.assetpacks.d> assetPackManager;

  public final Provider3<FileTransferService> extractionService;

  public final Provider3<ExtrasHolder> configProvider;

  public AssetPackFactory(Provider3<com.google.android.play.core.assetpacks.d> assetPackManager, Provider3<FileTransferService> extractionService, Provider3<ExtrasHolder> configProvider) {
    this.assetPackManager = assetPackManager;
    this.extractionService = extractionService;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new AssetPackHandler(assetPackManager.get(), LazyProviders.lazy(extractionService), configProvider.get());
  }
}
