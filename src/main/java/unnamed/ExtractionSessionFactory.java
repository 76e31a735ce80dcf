/*
 * Provider that builds a new AssetPackSynchronizer on each get call from eight injected providers.
 * Six are resolved right away in get. The extraction service and executor providers are passed
 * through LazyProviders.lazy instead of being fetched. The constructor only stores the providers
 * and resolves nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExtractionSessionFactory implements Provider3 {
  public final Provider3<com.google.android.play.core.assetpacks.d> assetPackManager;

  public final Provider3<FileTransferService> extractionService;

  public final Provider3<PackStateManager> stateManager;

  public final Provider3<PackFileProvider> fileProvider;

  public final Provider3<IndexedTarget> verifierProvider;

  public final Provider3<ProbabilityTable> probabilityCache;

  public final Provider3<DownloadConfig> downloadConfig;

  public final Provider3<Executor> executor;

  public ExtractionSessionFactory(Provider3<com.google.android.play.core.assetpacks.d> assetPackManager, Provider3<FileTransferService> extractionService, Provider3<PackStateManager> stateManager, Provider3<PackFileProvider> fileProvider, Provider3<IndexedTarget> verifierProvider, Provider3<ProbabilityTable> probabilityCache, Provider3<DownloadConfig> downloadConfig, Provider3<Executor> executor) {
    this.assetPackManager = assetPackManager;
    this.extractionService = extractionService;
    this.stateManager = stateManager;
    this.fileProvider = fileProvider;
    this.verifierProvider = verifierProvider;
    this.probabilityCache = probabilityCache;
    this.downloadConfig = downloadConfig;
    this.executor = executor;
  }

  @Override
  public final Object get() {
    // Each get call fetches the six eager dependencies again, so every synchronizer gets whatever
    // those providers return at that moment.
    return new AssetPackSynchronizer(assetPackManager.get(), LazyProviders.lazy(extractionService), stateManager.get(), fileProvider.get(), verifierProvider.get(), probabilityCache.get(), downloadConfig.get(), LazyProviders.lazy(executor));
  }
}
