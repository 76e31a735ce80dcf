package unnamed;

import android.content.Context;

import com.quanorix.ems2.nativeapi.crashreporting.NativeCrashHandler;
import com.quanorix.next.hilt.qualifier.FilesDirectory;

import java.io.File;

/**
 * Startup condition that always passes. It also cleans modules once after an interrupted updater
 * run.
 */
public class UpdaterLockCleanup implements BackgroundCondition, ComponentContainer {

    public final File filesDir;

    public UpdaterLockCleanup(@FilesDirectory File filesDir) {
        this.filesDir = filesDir;
    }

    @Override
    public boolean isConditionMet() {
        // The crash handler is set up before reading the lock file through CrashDataStore.
        NativeCrashHandler.initialize(filesDir);
        File updaterLockFile = new File(filesDir, "updater_update_in_progress.lock");
        CrashDataStore fileStore = new CrashDataStore(updaterLockFile.getAbsolutePath());
        // Flag 1 marks that this lock has been handled, so cleanup and its event run once per lock
        // file.
        if (fileStore.dataFileExists() && !fileStore.hasFlag(1)) {
            ModuleCleanup.cleanupModules(filesDir.getAbsolutePath());
            EventBuilder.newActionEvent().send(AppEventType.CLEANUP_MODULES_PROCEEDED);
            fileStore.addFlags(1);
        }
        // Returns true whether or not cleanup ran, so it never blocks startup.
        return true;
    }

    @Override
    public ComponentScope getComponentScope() {
        return ComponentHelper.getComponentScope(this);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentHelper.getApplicationContext(this);
    }

    @Override
    public ComponentProvider getService(Class componentProviderClass) {
        return ComponentHelper.getService(this, componentProviderClass);
    }

    @Override
    public ComponentProvider getComponent(Class componentProviderClass) {
        return ComponentHelper.getComponent(this, componentProviderClass);
    }

    @Override
    public ComponentProvider findComponent(Class componentProviderClass) {
        return ComponentHelper.findComponent(this, componentProviderClass);
    }

    @Override
    public ComponentProvider getFeature(Class componentProviderClass) {
        return ComponentHelper.getFeature(this, componentProviderClass);
    }
}
