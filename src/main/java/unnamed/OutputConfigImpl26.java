/*
 * API 26 output configuration that stores a camera2 OutputConfiguration and an optional physical
 * camera id inside an OutputConfigWrapper, which the base class holds as its config object.
 * Instances are built from a Surface, an existing configuration or a ready-made wrapper, and the
 * getters unwrap it.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(26)
public class OutputConfigImpl26 extends OutputConfigImpl {

    public static final class OutputConfigWrapper {
        public final OutputConfiguration configuration;
        @Nullable
        public String physicalCameraId;

        public OutputConfigWrapper(@NonNull OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof OutputConfigWrapper)) {
                return false;
            }

            OutputConfigWrapper other = (OutputConfigWrapper) o;
            return Objects.equals(configuration, other.configuration)
                    && Objects.equals(physicalCameraId, other.physicalCameraId);
        }

        @Override
        public int hashCode() {
            // The hash mixes both fields: 31 XOR the configuration hash, multiplied by 31 through
            // the shift and subtract, then XOR the id hash. A configuration hash of 0 and a null
            // id give 31, then 961, then 961.
            int result = 31 ^ configuration.hashCode();
            result = (result << 5) - result;
            result ^= physicalCameraId == null ? 0 : physicalCameraId.hashCode();
            return result;
        }
    }

    public OutputConfigImpl26(@NonNull Surface surface) {
        this(new OutputConfigWrapper(new OutputConfiguration(surface)));
    }

    public OutputConfigImpl26(@NonNull Object mObject) {
        super(mObject);
    }

    @Nullable
    @Override
    public String getPhysicalCameraId() {
        // Unlike getConfiguration this casts without a check, so the config object must already be
        // a wrapper.
        return ((OutputConfigWrapper) configObject).physicalCameraId;
    }

    @Override
    public Object getConfiguration() {
        Preconditions3.checkArgument(configObject instanceof OutputConfigWrapper);
        return ((OutputConfigWrapper) configObject).configuration;
    }

    /**
     * Create an instance from an existing {@link OutputConfiguration} object.
     */
    @RequiresApi(26)
    public static OutputConfigImpl26 fromConfiguration(@NonNull OutputConfiguration outputConfiguration) {
        return new OutputConfigImpl26(new OutputConfigWrapper(outputConfiguration));
    }
}
