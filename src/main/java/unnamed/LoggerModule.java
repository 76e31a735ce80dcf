package unnamed;

import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.qualifier.CommonLoggerProcessors;

import dagger.Provides;
import dagger.Reusable;
import dagger.hilt.InstallIn;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Provider;
import javax.inject.Singleton;

@InstallIn(SingletonComponent.class)
@dagger.Module
public class LoggerModule {

    /**
     * Binds the given dispatcher as the logger.
     */
    @Provides
    public ResultListener3 provideLogger(@NonNull EventDispatcher2 reporter) {
        // The same dispatcher instance is handed out wherever ResultListener3 is injected.
        return reporter;
    }


    @Reusable
    @Provides
    public BootMode provideBuildType(@NonNull ProcessTypeResolver typeResolver) {
        // @Reusable lets Dagger cache the resolved mode but does not promise one shared instance.
        return typeResolver.getProcessType();
    }


    /**
     * Provides the list of {@code ScanController3} log processors.
     *
     * Note: in case of {@code BootMode.RECOVERY} only a single log writer is returned
     *
     * @param buildType - build type the system is run under
     * @param crashReportHandlerProvider - provider for {@code CrashReportHandler}
     * @param locationReporterProvider - provider for {@code LocationReporter}
     * @param deviceReporterProvider - provider for {@code DeviceReporter}
     * @param pageTrackingListenerProvider - provider for {@code PageTrackingListener}
     * @param wizardTrackingListenerProvider - provider for {@code WizardTrackingListener}
     *
     * @return list of {@code ScanController3}
     */
    @CommonLoggerProcessors
    @Singleton
    @Provides
    public List<ScanController3> provideLogProcessors(@NonNull BootMode buildType,
                                              @NonNull Provider<CrashReportHandler> crashReportHandlerProvider,
                                              @NonNull Provider<LocationReporter> locationReporterProvider,
                                              @NonNull Provider<DeviceReporter> deviceReporterProvider,
                                              @NonNull Provider<PageTrackingListener> pageTrackingListenerProvider,
                                              @NonNull Provider<WizardTrackingListener> wizardTrackingListenerProvider) {

        // Built once per singleton component. The list is mutable and shared, so changes by one
        // consumer are seen by all.
        final List<ScanController3> logProcessors = new LinkedList<>();

        // The providers are only called in DEFAULT, so none of those reporters is created in
        // RECOVERY. Any other BootMode gets an empty list.
        if (buildType == BootMode.RECOVERY) {
            logProcessors.add(new AndroidLogWriter(-1, "Nimbus - RECOVERY"));
        } else if (buildType == BootMode.DEFAULT) {
            logProcessors.add(new AndroidLogWriter(16, "Nimbus"));
            logProcessors.add(new ErrorReporter());
            logProcessors.add(crashReportHandlerProvider.get());
            logProcessors.add(locationReporterProvider.get());
            logProcessors.add(deviceReporterProvider.get());
            logProcessors.add(pageTrackingListenerProvider.get());
            logProcessors.add(wizardTrackingListenerProvider.get());
        }

        return logProcessors;
    }
}
