/*
 * Builds the ordered list of feature modules loaded at startup. Some entries are always added, and
 * the others depend on remote feature flags, Google Play availability, reporting support and the
 * Android API level. Entries appear in the order they are added, so moving a block changes the
 * order the modules are returned in.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FeatureListProvider implements FeatureProvider {

    @Override
    public List<LegacyPluginSource> getFeatures() {
        RemoteFeatureFlags configuration = RemoteFeatureFlags.getInstance();
        // LinkedList keeps insertion order, and that order is the order the caller receives.
        List<LegacyPluginSource> output = new LinkedList<>();

        // These first four modules are added whatever the configuration and device are.
        output.add(new ProtectionSetup());
        output.add(new LicenseResyncModule());
        output.add(new ModuleBindingInitializer());
        output.add(new SecondaryModulesConfig());

        // Without Google Play, neither module is added, even when its flag is on.
        if (FeatureGate.isGooglePlayAvailable()) {
            if (configuration.restrictedModuleEnabled) {
                output.add(new RestrictedModule());
            }
            if (configuration.rescheduleEnabled) {
                output.add(new RescheduleAction());
            }
        }

        // The carrier resolver's choice is added in every configuration. It takes the same
        // configuration object.
        output.add(new CarrierProviderResolver(configuration).resolveProvider());

        if (configuration.isEnabled("ba250041-b817-4551-94a9-b08232eb7031")) {
            output.add(new AppInitTask(new NetworkStatusFragment()));
        }

        if (configuration.antivirusEnabled) {
            output.add(new AntivirusModule(new AntivirusSettings()));
        }

        if (configuration.connectedHomeEnabled) {
            output.add(new ConnectedHomeModule2());
        }

        if (configuration.applicationConfigEnabled) {
            output.add(new ApplicationConfig());
            output.add(new ApplicationConfigCompanion());
        }

        if (configuration.supplementaryModuleEnabled) {
            output.add(new SupplementaryModule());
        }

        // Example: with the flag on and requiresApi22 set, an API 21 device gets no notification
        // access module, while API 22 or above does. With requiresApi22 clear, every API level
        // gets it.
        if (configuration.notificationAccessEnabled && (!configuration.requiresApi22 || Build.VERSION.SDK_INT >= 22)) {
            ListenerAwareFeature notificationAccess = new NotificationAccessInitializer();
            // The two change listeners are attached before the feature is put into the list.
            notificationAccess.setChangeListeners(Arrays.asList(new ChangeListener[]{
                    new RecordMigrator(),
                    new ProgressController()
            }));
            output.add(notificationAccess);
        }

        if (configuration.auxiliaryModuleEnabled) {
            output.add(new AuxiliaryModule());
        }

        if (configuration.permissionsEnabled) {
            output.add(new PermissionsModule());
        }

        if (configuration.hasExtendedFeature()) {
            output.add(new ExtendedFeature());
        }

        // Added in every configuration, after all the flag-gated modules above it.
        output.add(new FeatureRequirements());

        if (configuration.optionalModuleEnabled) {
            output.add(new OptionalModule());
        }

        // API 24+
        if (Build.VERSION.SDK_INT >= 26) {
            // Only one branch applies: API 26 and above gets Api26Module, API 24 and 25 get
            // Api24Module, and lower levels get neither.
            output.add(new Api26Module());
        } else if (Build.VERSION.SDK_INT >= 24) {
            output.add(new Api24Module());
        }

        if (configuration.lateStartModuleEnabled) {
            output.add(new LateStartModule());
        }

        if (ReportingAvailability.isSupported()) {
            output.add(new ReportingFeatureCheck());
        }
        // StartScanTask is always the last entry.
        output.add(new StartScanTask());

        return output;
    }
}
