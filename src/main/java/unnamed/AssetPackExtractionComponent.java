/*
 * Builds the provider graph that supplies dependencies to Play Core's AssetPackExtractionService,
 * then fills three of that service's fields. The constructor stores the LocalTestingConfig module,
 * and initialize wires each Provider3 field from factories that take earlier fields as constructor
 * arguments, most of them wrapped with ScopedProvider.of. Two DelegateFactory placeholders break
 * dependency cycles and only get their real delegates near the end of initialize. inject then
 * reads the context straight from the module and pulls the registry and the asset pack manager out
 * of the graph.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.concurrent.Executor;

public final class AssetPackExtractionComponent implements AssetPackServiceInjector {
  public final LocalTestingConfig module;
  public Provider3<SplitInstallHelper> dataProvider;
  public Provider3<FileTransferService> listenerProvider;
  public Provider3<PackSyncer> storageProvider;
  public Provider3<AssetPackSynchronizer> registryProvider;
  public Provider3<ExtractionService> extractionServiceProvider;
  public Provider3<ProbabilityTable> localeProvider;
  public Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider;
  public Provider3<IndexedTarget> extractorProvider;
  public Provider3<Verifier> verifierProvider;
  public Provider3<FileStore> fileStoreProvider;
  public Provider3<Cleaner> cleanerProvider;
  public Provider3<Locator> locatorProvider;
  public Provider3<Session> sessionProvider;
  public Provider3<Downloader> downloaderProvider;
  public Provider3<Reader> readerProvider;
  public Provider3<Context> contextProvider;
  public Provider3<ChunkStreamOpener> notifierProvider;
  public Provider3<Sync> syncProvider;
  public Provider3<ExtrasHolder> splitProvider;
  public Provider3<com.google.android.play.core.assetpacks.i> installerProvider;
  public Provider3<Executor> executorProvider;
  public Provider3<Executor> backgroundExecutorProvider;
  public Provider3<String> packageNameProvider;
  public Provider3<PackageVersionCache> stateProvider;
  public AssetPackExtractionComponent(LocalTestingConfig moduleParam) {
    this.module = moduleParam;
    initialize(moduleParam);
  }

  private void initialize(final LocalTestingConfig moduleParam) {
    // The order of these assignments matters: each factory captures the current value of the
    // fields passed to it, so a field that is still null at that point would be captured as null.
    // Nothing should call get on the graph before initialize finishes, because the two
    // placeholders have no delegate until their setDelegate lines run.
    this.contextProvider = new ApplicationContextProvider(moduleParam);
    this.stateProvider = ScopedProvider.of(new ContextProviderFactory(contextProvider));
    this.assetPackManagerProvider = ScopedProvider.of(new PackManagerProviderFactory(contextProvider, stateProvider));
    this.localeProvider = ScopedProvider.of(DefaultInstanceHolder.getInstance());
    this.storageProvider = ScopedProvider.of(new ServiceFactory3(contextProvider, localeProvider));
    this.packageNameProvider = ScopedProvider.of(new ContextBoundProvider(contextProvider));
    // Placeholder for a cycle. The listener's real factory needs installerProvider, which needs
    // extractionServiceProvider, whose delegate needs this provider again. Consumers receive the
    // placeholder now, and setDelegate fills it in later.
    this.listenerProvider = new DelegateFactory<>();
    this.executorProvider = ScopedProvider.of(SingletonHolder.getInstance());
    this.extractorProvider = ScopedProvider.of(new AssetPackManagerFactory2(assetPackManagerProvider, listenerProvider, localeProvider, executorProvider));
    // Second placeholder. verifierProvider needs the extraction service before that service's
    // factory can be built, because the factory needs readerProvider, which is itself built from
    // verifierProvider.
    this.extractionServiceProvider = new DelegateFactory<>();
    this.verifierProvider = ScopedProvider.of(new ProviderFactory7(assetPackManagerProvider, listenerProvider, extractionServiceProvider, localeProvider));
    this.cleanerProvider = ScopedProvider.of(new AssetPackStateFactory(assetPackManagerProvider));
    this.locatorProvider = ScopedProvider.of(new LocatorFactory(assetPackManagerProvider));
    this.fileStoreProvider = ScopedProvider.of(new FileStoreFactory(assetPackManagerProvider, listenerProvider, extractorProvider, executorProvider, localeProvider));
    this.splitProvider = ScopedProvider.of(ExtrasHolderFactory.create());
    this.sessionProvider = ScopedProvider.of(new AssetPackFactory(assetPackManagerProvider, listenerProvider, splitProvider));
    this.notifierProvider = ScopedProvider.of(new ProviderFactory3(listenerProvider));
    this.downloaderProvider = ScopedProvider.of(new AssetPackManagerFactory(extractorProvider, assetPackManagerProvider, notifierProvider));
    this.readerProvider = ScopedProvider.of(new FeatureModuleFactory(extractorProvider, listenerProvider, verifierProvider, cleanerProvider, locatorProvider, fileStoreProvider, sessionProvider, downloaderProvider));
    this.syncProvider = ScopedProvider.of(SyncFactory.create());
    this.backgroundExecutorProvider = ScopedProvider.of(InstanceHolder2.getInstance());
    // Runs only after readerProvider and backgroundExecutorProvider exist, since this factory
    // captures both; from here on, consumers holding the placeholder reach the real extraction
    // service.
    DelegateFactory.setDelegate(extractionServiceProvider, ScopedProvider.of(new ComponentFactory4(contextProvider, extractorProvider, readerProvider, listenerProvider, localeProvider, syncProvider, splitProvider, executorProvider, backgroundExecutorProvider)));
    this.installerProvider = ScopedProvider.of(new AssetPackStorageFactory(packageNameProvider, extractionServiceProvider, localeProvider, contextProvider, stateProvider, executorProvider));
    // Comes after the installerProvider assignment, because AssetPackManagerFactory4 captures that
    // field's value when it is constructed.
    DelegateFactory.setDelegate(listenerProvider, ScopedProvider.of(new AssetPackManagerFactory4(contextProvider, storageProvider, installerProvider)));
    this.dataProvider = ScopedProvider.of(ContextFactory.create(contextProvider));
    this.registryProvider = ScopedProvider.of(new ExtractionSessionFactory(assetPackManagerProvider, listenerProvider, extractionServiceProvider, dataProvider, extractorProvider, localeProvider, syncProvider, executorProvider));
    ScopedProvider.of(new SynchronizerFactory(registryProvider, contextProvider));
  }

  @Override
  public final void inject(AssetPackExtractionService assetPackExtractionService) {
    // The context is taken from the module directly rather than through contextProvider, while the
    // other two fields are resolved through their providers on each injection.
    assetPackExtractionService.z = ApplicationContextProvider.provideContext(module);
    assetPackExtractionService.A = registryProvider.get();
    assetPackExtractionService.B = assetPackManagerProvider.get();
  }
}
