package unnamed;

import com.quanorix.antiviruscore.scanner.impl.ScanSession;
import com.quanorix.exceptions.NativeCodeException;

/**
 * Used for native library loading.
 */
public class NativeLibraryLoader {

    public static boolean nativeLoaded;

    /**
     * Loads native library.
     *
     * @return true if the library is loaded
     */
    public static boolean loadNativeLibrary() {
        // A successful load is cached; a failure is retried on every call because the flag stays
        // false.
        if (!nativeLoaded) {
            int loadResult = ScanSession.getStatus2();
            if (loadResult != 0) {
                Logger2.logAt(48, NativeLibraryLoader.class, new NativeCodeException("Load failed with result:", loadResult));
            }
            // Only a status of 0 counts as loaded.
            nativeLoaded = loadResult == 0;
        }
        return nativeLoaded;
    }
}
