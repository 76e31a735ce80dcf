package unnamed;

import androidx.annotation.NonNull;

/**
 * The folder the native layer writes its crash dumps to.
 */
public class NativeCrashDumps {
    @NonNull
    public final String dumpDirectory;

    public NativeCrashDumps(@NonNull String dumpDirectory) {
        this.dumpDirectory = dumpDirectory;
    }
}
