/*
 * Registers two factories under the ConstantProvider.enabled binding, one for UrlCatcherTask and
 * one for ExternalNavigationHandler. It also declares ProtectionSettingsModule as a dependency and
 * supplies two change listeners.
 */
package unnamed;

import com.quanorix.commoncore.core.accessibility.genericurlcatcher.UrlCatcherTask;

import java.util.Arrays;
import java.util.List;

public class ProtectionModule extends LegacyServiceHost {
    @Override
    public boolean configure() {
        // configure returns true on every call.
        bind(ConstantProvider.enabled)
                .withFactory(ProtectionModule::createStartScreen)
                .forType(UrlCatcherTask.class)
                .withFactory(ProtectionModule::createSettingsScreen)
                .forTarget(ExternalNavigationHandler.class);

        addDependency(ProtectionSettingsModule.class);

        return true;
    }

    public static DetectionFeature createStartScreen() {
        // Side effect on each call: copies the current remote urlProtectionFlag into
        // ProtectionSettingsModule.featureSetting before the screen is built.
        ProtectionSettingsModule.featureSetting.setValue(RemoteFeatureFlags.getInstance().urlProtectionFlag);

        return new BrowserProtectionStatus()
                .withController(new ProtectionStatusController());
    }

    public static InstalledAppsPresenter createSettingsScreen() {
        return new InstalledAppsPresenter()
                .withMonitor(new AppMonitor());
    }

    @Override
    public List<ChangeListener> getModules() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove listeners from
        // it.
        return Arrays.asList(new StatusChangeListener(),
                new ProtectionChangeListener());
    }
}
