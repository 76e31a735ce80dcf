/*
 * Registers the anti-theft module's classes in the enabled group, requires a settings class and
 * always reports success; getProviders builds a new list of four components on each call.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ApplicationConfig extends BaseModule {
    @Override
    public boolean configure() {
        inGroup(ModuleGroup.enabled)
                .add(AntitheftFeature.class, ProtectionStateCheck.class, AntitheftStateController.class, AntitheftEventMonitor.class, LocationRequestManager.class, IntruderAlertHandler.class, DeviceAdminNotificationController.class)
                .addIf(!FileUtils2.isSdkAtLeast(29), LegacyEsetIdProvider.class)
                .addIf(FileUtils2.isSdkAtLeast(29), EsetIdProvider.class)
                .addOptional(AntitheftPageProvider.class, NavigationRouter.class);

        require(AntitheftSettings2.class);

        return true;
    }

    @Override
    public List<FeatureComponent> getProviders() {
        return Arrays.asList(
                new AntiTheftSettings(),
                new AntitheftSettingsProvider(),
                new AntitheftSettingsMigration(),
                new AccountVerificationWatcher());
    }

}
