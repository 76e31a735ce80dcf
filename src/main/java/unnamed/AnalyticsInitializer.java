/*
 * Registers the analytics and reporting features, then puts a shared ScanTaskManager and
 * AnalyticsRecorder into AppRuntime, both pointed at an analytics folder under the app's files
 * path.
 */
package unnamed;

import java.io.File;

public class AnalyticsInitializer extends LegacyServiceHost {

    @Override
    public boolean initialize() {
        registerModules();
        AppRuntime logicProvider = AppRuntime.getInstance();
        // Setup runs only when no ScanTaskManager is registered yet, so repeated initialize calls
        // keep the existing instances.
        if (logicProvider.get(ScanTaskManager.class) == null) {
            String pathToLoaders = getProvider(StoragePaths.class).getFilesPath() + File.separator + "analytics" + File.separator;

            ScanTaskManager scanTaskManager = new ScanTaskManager();
            scanTaskManager.setServerAddress(pathToLoaders);
            // Boolean.TRUE.equals treats a null loading state as not paused.
            scanTaskManager.setPaused(Boolean.TRUE.equals(getOptional(LicenseStateSource.class).getLoadingState().getValue()));

            logicProvider.put(ScanTaskManager.class, scanTaskManager);


            AnalyticsRecorder scanEngineWrapper = new AnalyticsRecorder();
            scanEngineWrapper.setStoragePath(pathToLoaders);
            // The recorder is activated only when the ANALYTICS_STATS_ACTIVE cache setting is
            // true.
            if(getEntry(CacheStore.class).getItem(SettingKeys2.ANALYTICS_STATS_ACTIVE)) {
                scanEngineWrapper.activate();
            }
            logicProvider.put(AnalyticsRecorder.class, scanEngineWrapper);

            // An already registered CharonReportSender is kept.
            if (logicProvider.get(CharonReportSender.class) == null) {
                logicProvider.put(CharonReportSender.class, new CharonReportSender());
            }
        }
        return true;
    }

    public Class<? extends StartupFragment2> getServiceClass() {
        return StartupFragment2.class;
    }

    public void registerModules() {
        createDefaultBundle().register(getServiceClass(), AnalyticsFeature.class, ReportingFeature.class);
    }
}
