/*
 * Passes the boot mode and five providers to the module's provideLogProcessors and returns its
 * list, failing at once on null. The providers are passed unresolved, so none of the five objects
 * is created here; an object is created only when its provider's get is called.
 */
package unnamed;

import java.util.List;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class ProviderModule_InitializersFactory {
  public static List<ScanController3> provide(LoggerModule instance, BootMode buildType,
      Provider<CrashReportHandler> crashReportHandlerProvider,
      Provider<LocationReporter> locationReporterProvider,
      Provider<DeviceReporter> deviceReporterProvider,
      Provider<PageTrackingListener> pageTrackingListenerProvider,
      Provider<WizardTrackingListener> wizardTrackingListenerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogProcessors(buildType,
        crashReportHandlerProvider, locationReporterProvider, deviceReporterProvider,
        pageTrackingListenerProvider, wizardTrackingListenerProvider));
  }
}
