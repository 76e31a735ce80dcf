/*
 * Supplies a new IndexedTarget on each get() call, built from four injected providers. The asset
 * pack manager and the ProbabilityTable are resolved at the moment of the call. The
 * FileTransferService and Executor providers are passed on through ProviderUtils.wrap rather than
 * resolved, so IndexedTarget receives those two as wrappers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AssetPackManagerFactory2 implements Provider3 {
  public final Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider;

  public final Provider3<FileTransferService> settingsProvider;

  public final Provider3<ProbabilityTable> storageProvider;

  public final Provider3<Executor> executorProvider;

  public AssetPackManagerFactory2(
      Provider3<com.google.android.play.core.assetpacks.d> assetPackManagerProvider,
      Provider3<FileTransferService> settingsProvider,
      Provider3<ProbabilityTable> storageProvider,
      Provider3<Executor> executorProvider) {
    this.assetPackManagerProvider = assetPackManagerProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Arguments go in a fixed order that must match the IndexedTarget constructor: manager,
    // wrapped settings, storage, wrapped executor.
    return new IndexedTarget(
        assetPackManagerProvider.get(),
        ProviderUtils.wrap(settingsProvider),
        storageProvider.get(),
        ProviderUtils.wrap(executorProvider));
  }
}
