package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.ScanModule;

import java.io.File;

/**
 * Removes the native module files copied into the files folder, so that the next start copies
 * them again from the assets.
 */
public final class ModuleCleaner {

    private ModuleCleaner() {
    }

    public static void cleanModules(@NonNull String filesDirectory) {
        for (ScanModule module : ScanModule.values()) {
            // Copied modules are named like their asset files (see AssetLoader.resolveFileName).
            File moduleFile = new File(filesDirectory, module.getName() + ".dat");
            if (moduleFile.exists() && !moduleFile.delete()) {
                Logger2.logAt(48, ModuleCleaner.class, "cleanModules() could not delete ", moduleFile.getPath());
            }
        }
    }
}
