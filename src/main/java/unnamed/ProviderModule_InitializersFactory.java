package unnamed;

import java.util.List;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderModule_InitializersFactory {
  public static List<ScanController3> provide(LoggerModule instance, BootMode buildType,
      Provider4<CrashReportHandler> crashReportHandlerProvider,
      Provider4<LocationReporter> locationReporterProvider,
      Provider4<DeviceReporter> deviceReporterProvider,
      Provider4<PageTrackingListener> pageTrackingListenerProvider,
      Provider4<WizardTrackingListener> wizardTrackingListenerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogProcessors(buildType,
        crashReportHandlerProvider, locationReporterProvider, deviceReporterProvider,
        pageTrackingListenerProvider, wizardTrackingListenerProvider));
  }
}
