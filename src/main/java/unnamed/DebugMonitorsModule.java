/*
 * Hilt module that adds this app's 23 extra debug monitor classes to the set bound under
 * @CommonDebugMonitors and provides the result as an unqualified set.
 */
package unnamed;

import dagger.hilt.components.SingletonComponent;

import com.quanorix.next.hilt.qualifier.CommonDebugMonitors;

import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.Set;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class DebugMonitorsModule {

    /**
     * Adds to the injected set itself and returns that same instance, so the qualified set must be
     * mutable. A class that is already present is not duplicated, because a Set ignores repeated
     * adds.
     */
    @Provides
    public Set<Class<? extends LogFormatter>> provideDebugMonitors(@CommonDebugMonitors Set<Class<? extends LogFormatter>> debugMonitors) {
        debugMonitors.add(LicenseStateMonitor.class);
        debugMonitors.add(SimMatchingLogger.class);
        debugMonitors.add(CallBlockLabels.class);
        debugMonitors.add(AntiphishingFeature.class);
        debugMonitors.add(ProactiveProtectionFeature.class);
        debugMonitors.add(DeviceLockModule.class);
        debugMonitors.add(MemoryMonitorModule.class);
        debugMonitors.add(SettingsStateMonitor.class);
        debugMonitors.add(BatteryStateMonitor.class);
        debugMonitors.add(DeviceLockStatusCheck.class);
        debugMonitors.add(ConnectivityInfoMonitor.class);
        debugMonitors.add(PaymentFeature.class);
        debugMonitors.add(ProcessStateMonitor.class);
        debugMonitors.add(ApplicationStateMonitor.class);
        debugMonitors.add(SystemNotificationCenterSource.class);
        debugMonitors.add(NotificationStateMonitor.class);
        debugMonitors.add(AccountStateMonitor.class);
        debugMonitors.add(ConnectedHomeSection2.class);
        debugMonitors.add(AppStorageReport.class);
        debugMonitors.add(ExternalMediasMonitor.class);
        debugMonitors.add(SmsToolFeature.class);
        debugMonitors.add(AccessibilityStateMonitor.class);
        debugMonitors.add(SmsCommandsModule.class);

        return debugMonitors;
    }
}
