package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Wraps the framework's {@link OutputConfiguration}, choosing an implementation
 * by API level.
 */
@RequiresApi(21)
public final class OutputConfigurationWrapper {

    /**
     * Set once by a constructor. Accessors, equals and hashCode all delegate to it.
     */
    public final OutputConfigurationImpl mImpl;

    /**
     * Creates a new wrapper for the given surface.
     *
     * @param surface The producer Surface for this output.
     */
    public OutputConfigurationWrapper(@NonNull Surface surface) {
        // Checks run from the newest API level down, so the device gets the highest matching
        // implementation. Reordering would select an older one. Below 24, the base implementation
        // is used.
        if (Build.VERSION.SDK_INT >= 28) {
            mImpl = new OutputConfigImpl28(surface);
        } else if (Build.VERSION.SDK_INT >= 26) {
            mImpl = new OutputConfigImpl26(surface);
        } else if (Build.VERSION.SDK_INT >= 24) {
            mImpl = new OutputConfigImpl24(surface);
        } else {
            mImpl = new OutputConfigImplBase(surface);
        }
    }

    /**
     * Takes the implementation as given, with no API level check.
     */
    public OutputConfigurationWrapper(@NonNull OutputConfigurationImpl impl) {
        mImpl = impl;
    }

    /**
     * Creates a wrapper from a framework
     * {@code android.hardware.camera2.params.OutputConfiguration} object.
     *
     * @param outputConfiguration The input android.hardware.camera2.params.OutputConfiguration
     *                            object.
     * @return a wrapper, or {@code null} if the input is {@code null} or the API level is below 24.
     */
    public static @Nullable
    OutputConfigurationWrapper fromOutputConfiguration(@Nullable Object outputConfiguration) {
        if (outputConfiguration == null) {
            return null;
        }

        // Stays null below API 24, so no wrapper is built there. The 28 and 26 results must be
        // assignable to OutputConfigImpl24. A non-OutputConfiguration argument throws
        // ClassCastException.
        OutputConfigImpl24 impl = null;
        if (Build.VERSION.SDK_INT >= 28) {
            impl = OutputConfigImpl28.wrap(((OutputConfiguration) outputConfiguration));
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = OutputConfigImpl26.fromConfiguration(((OutputConfiguration) outputConfiguration));
        } else if (Build.VERSION.SDK_INT >= 24) {
            impl = OutputConfigImpl24.fromConfiguration(((OutputConfiguration) outputConfiguration));
        }

        // Covers both API levels below 24 and a factory method that returns null.
        if (impl == null) {
            return null;
        }
        return new OutputConfigurationWrapper(impl);
    }

    public @Nullable
    /** @hide */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    String getPhysicalCameraId() {
        return mImpl.getPhysicalCameraId();
    }

    public @Nullable
    Surface getSurface() {
        return mImpl.getSurface();
    }

    public @Nullable
    Object getNativeObject() {
        return mImpl.getNativeObject();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. Otherwise equality is
        // exactly that of the two implementations.
        if (!(obj instanceof OutputConfigurationWrapper)) {
            return false;
        }

        return mImpl.equals(((OutputConfigurationWrapper) obj).mImpl);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, which keeps hashCode consistent with it.
        return mImpl.hashCode();
    }

    public interface OutputConfigurationImpl {
        public @Nullable
        Surface getSurface();

        public @Nullable
        String getPhysicalCameraId();

        public @Nullable
        Object getNativeObject();
    }

}
