/*
 * A background condition that first initialises the native crash handler for the files directory.
 * It then cleans the modules once for each updater lock file: when the lock file's data exists and
 * flag 1 is not yet set, it cleans, sends an analytics event and sets flag 1. The condition is
 * always reported as met, and every component lookup goes through LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems2.nativeapi.crashreporting.NativeCrashHandler;
import com.quanorix.next.hilt.qualifier.FilesDirectory;

import java.io.File;

public class UpdaterLockCleanup implements BackgroundCondition, ComponentHolder2 {

    public final File filesDir;

    public UpdaterLockCleanup(@FilesDirectory File filesDir) {
        this.filesDir = filesDir;
    }

    @Override
    public boolean isConditionMet() {
        NativeCrashHandler.initialize(filesDir);
        File updaterLockFile = new File(filesDir, "updater_update_in_progress.lock");
        CrashDataStore fileStore = new CrashDataStore(updaterLockFile.getAbsolutePath());
        // Example: on the first check with lock data present the cleanup runs and flag 1 is set;
        // on later checks flag 1 skips it.
        if (fileStore.dataFileExists() && !fileStore.hasFlag(1)) {
            ModuleCleaner.cleanModules(filesDir.getAbsolutePath());
            Analytics.newActionEvent().send(AnalyticsEventType.CLEANUP_MODULES_PROCEEDED);
            // The flag is set only after cleanup and the event finish, so if cleanModules throws,
            // the next check tries again.
            fileStore.addFlags(1);
        }
        // Returns true whatever the lock file's state.
        return true;
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }
}
