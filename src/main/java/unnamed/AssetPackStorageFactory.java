/*
 * Builds a new asset-pack storage object i on each get() call from six injected providers. The
 * path, session store, options table, context and version cache are resolved eagerly. The executor
 * provider is wrapped in a lazy value instead of being resolved now. The base directory comes from
 * the app's external files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

public final class AssetPackStorageFactory implements Provider3 {
  public final Provider3<String> pathProvider;
  public final Provider3<SessionStore> sessionProvider;
  public final Provider3<ProbabilityTable> optionsProvider;
  public final Provider3<Context> contextProvider;
  public final Provider3<PackageVersionCache> stateProvider;
  public final Provider3<Executor> executorProvider;

  public AssetPackStorageFactory(Provider3<String> pathProvider,
                                 Provider3<SessionStore> sessionProvider,
                                 Provider3<ProbabilityTable> optionsProvider, Provider3<Context> contextProvider,
                                 Provider3<PackageVersionCache> stateProvider,
                                 Provider3<Executor> executorProvider) {

    this.pathProvider = pathProvider;
    this.sessionProvider = sessionProvider;
    this.optionsProvider = optionsProvider;
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    String path = pathProvider.get();
    SessionStore sessionStore = sessionProvider.get();
    ProbabilityTable options = optionsProvider.get();
    // The context provider is cast to ApplicationContextProvider before get(), so any other
    // Provider3 implementation passed in throws ClassCastException here.
    Context context = ((ApplicationContextProvider) contextProvider).get();
    PackageVersionCache versionCache = stateProvider.get();
    // Only the executor is wrapped rather than resolved, so its provider's get() is not called at
    // this point.
    LazyValue lazyExecutor = LazyProviders.lazy(executorProvider);
    // read only for its side effect of initializing the class
    Object staticMarker = com.google.android.play.core.assetpacks.i.g;

    File file;

    // A non-null path is resolved under the external files directory, e.g. "packs" gives
    // <externalFiles>/packs. A null path uses that directory itself. If getExternalFilesDir
    // returns null, File(null, path) treats path as a standalone path.
    if (path != null) {
      File archiveDir = context.getExternalFilesDir(null);
      file = new File(archiveDir, path);

    } else {
      file = context.getExternalFilesDir(null);

    }

    // A new instance is built on every call; nothing is cached between calls.
    return new com.google.android.play.core.assetpacks.i(file, sessionStore, options, context, versionCache, lazyExecutor);
  }
}
