package unnamed;

import dagger.hilt.components.SingletonComponent;

import com.quanorix.next.hilt.qualifier.CommonDebugMonitors;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Installed in the singleton component, so the set below is built once for the whole app.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ModuleProviderModule {

    /**
     * Consumers must inject this set with the CommonDebugMonitors qualifier to get it.
     */
    @Provides
    @Singleton
    @CommonDebugMonitors
    public Set<Class<? extends LogFormatter>> provideDebugMonitorClasses() {
        // A HashSet does not keep insertion order, so consumers must not rely on the order of the
        // adds. Adding a class twice has no effect.
        Set<Class<? extends LogFormatter>> monitors = new HashSet<>();

        monitors.add(PushMessagesTracker.class);
        monitors.add(CriticalCrashesSettings.class);
        monitors.add(StringListProvider.class);
        monitors.add(LogcatLogger.class);
        monitors.add(SchedulerTask.class);
        monitors.add(AccessibilityServiceModule.class);
        monitors.add(ActivationErrorsTable.class);
        monitors.add(RequestLogger.class);
        monitors.add(WifiLogFeature.class);
        monitors.add(ReportingFeature.class);
        monitors.add(DebugFeature.class);
        monitors.add(JavaCrashEvent.class);
        monitors.add(AppRestartsTable.class);
        monitors.add(DatabaseBackup.class);
        monitors.add(ApplicationLogTable.class);
        monitors.add(DumpFileProvider.class);
        monitors.add(LicenseInfoFeature.class);
        monitors.add(EcpRequestsHistory.class);
        monitors.add(ModulesUpdateKey.class);

        return monitors;
    }
}
