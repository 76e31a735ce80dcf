package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder the native layer writes its crash dumps to.
 */
public class NativeCrashDumps {
    @NonNull
    public final String dumpDirectory;

    public NativeCrashDumps(@NonNull String dumpDirectory) {
        this.dumpDirectory = dumpDirectory;
    }

    /** Paths of the dump files now in the folder; empty when it does not exist. */
    public List<String> getFileNames() {
        List<String> names = new ArrayList<>();
        File[] files = new File(dumpDirectory).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getAbsolutePath());
                }
            }
        }
        return names;
    }
}
