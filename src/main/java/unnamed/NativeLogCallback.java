package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.nativeapi.hilt.qualifiers.NativeLibraryName;

import javax.inject.Inject;

/**
 * Native library loader.
 */
public class NativeLogCallback {
    /**
     * Name passed to System.loadLibrary, so it carries no "lib" prefix and no ".so" suffix.
     */
    public final String libraryName;

    @Inject
    public NativeLogCallback(@NativeLibraryName @NonNull String libraryName) {
        this.libraryName = libraryName;
    }

    /**
     * Loads the injected library; returns false instead of throwing when loading fails.
     */
    public boolean loadNativeLibrary() {
        return loadLibrary(libraryName);
    }

    public static boolean loadLibrary(String library) {
        // Throwable is caught because a missing or incompatible library fails with an Error
        // (UnsatisfiedLinkError), not an Exception.
        try {
            System.loadLibrary(library);
            return true;
        } catch (Throwable e) {
            ActivityLogger.getInstance().withThrowable(e).log("${1590}");
            return false;
        }
    }

    public enum LibraryBitness {
        UNKNOWN(""), LIB_32_BIT("32 bit"), LIB_64_BIT("64 bit");

        public String label;

        LibraryBitness(String label) {
            this.label = label;
        }

        /**
         * Any other architecture, including null, maps to UNKNOWN.
         */
        public static LibraryBitness forAbi(DeviceInfo.CpuArch androidDeviceAbi) {
            LibraryBitness result = UNKNOWN;

            if (DeviceInfo.CpuArch.ARM_64 == androidDeviceAbi || DeviceInfo.CpuArch.X86_64 == androidDeviceAbi) {
                result = LIB_64_BIT;
            } else if (DeviceInfo.CpuArch.ARM_32 == androidDeviceAbi || DeviceInfo.CpuArch.X86_32 == androidDeviceAbi) {
                result = LIB_32_BIT;
            }

            return result;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
