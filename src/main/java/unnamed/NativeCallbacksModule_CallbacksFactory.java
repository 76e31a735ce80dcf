/*
 * Static factory that passes the storage paths, a provider of the native controller, the module
 * downloader and the log callback to NativeInitModule.provideNativeInitSteps, and returns the list
 * of BackgroundCondition steps it builds.
 */
package unnamed;

import javax.inject.Provider;
import com.quanorix.nativeapi.framework.NativeController;

import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NativeCallbacksModule_CallbacksFactory {
  // Fails via checkNonNull if the module returns a null step list.
  public static List<BackgroundCondition> provide(NativeInitModule instance,
      StoragePaths ioResourceProvider, Provider<NativeController> nativeControllerProvider,
      ModuleDownloader modDownloader, NativeLogCallback packageNames) {
    // The controller goes in as a Provider rather than an instance, so provideNativeInitSteps
    // decides when to fetch it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeInitSteps(ioResourceProvider, nativeControllerProvider, modDownloader, packageNames));
  }
}
