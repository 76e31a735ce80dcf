/*
 * Lists native crash dump files kept in a "dump" folder under the app's files path. The dump store
 * is created on first use. The other methods pass component and context lookups to
 * LegacyExtensionsKt helpers, with this object as the owner.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

public class DumpFileProvider extends FileCreatingTask implements ComponentHolder2 {
    public NativeCrashDumps dumpStore;

    @Override
    public List<String> getFileNames() {
        return getDumpStore().getFileNames();
    }

    public final NativeCrashDumps getDumpStore() {
        // The StoragePaths lookup and store creation happen once; later calls reuse the stored
        // instance.
        if (dumpStore == null) {
            StoragePaths ioResourceProvider = (StoragePaths) resolveComponent(StoragePaths.class);
            String filesPath = ioResourceProvider.getFilesPath();
            // The trailing slash makes the store receive a directory path; for example, files path
            // "/data/files" becomes "/data/files/dump/".
            dumpStore = new NativeCrashDumps(new File(filesPath, "dump").getAbsolutePath() + "/");
        }
        return dumpStore;
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
