/*
 * Set of camera use-case providers built on MultiValueSet. clone yields a new group holding the
 * same items, and Snapshot copies the current items into its own list. Each Snapshot getter walks
 * that list in order, calls one config method on every provider and keeps only non-null results. A
 * snapshot with no providers, or only null configs, therefore returns an empty list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.MultiValueSet;
import androidx.camera.core.impl.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UseCaseGroup extends MultiValueSet<CameraConfigProvider3> {

    /**
     * A call with no arguments gives an empty group, which createEmpty relies on.
     */
    public UseCaseGroup(@NonNull CameraConfigProvider3... useCases) {
        addAll(Arrays.asList(useCases));
    }

    @NonNull
    public static UseCaseGroup createEmpty() {
        return new UseCaseGroup();
    }

    @NonNull
    @Override
    public MultiValueSet<CameraConfigProvider3> clone() {
        // The new group receives the same provider objects; the providers themselves are not
        // copied.
        MultiValueSet<CameraConfigProvider3> deepCopy = createEmpty();
        deepCopy.addAll(getAllItems());
        return deepCopy;
    }

    @NonNull
    public Snapshot snapshot() {
        return new Snapshot(getAllItems());
    }

    public static final class Snapshot {
        /**
         * Filled once in the constructor; items added to or removed from the group later do not
         * reach this list.
         */
        public final List<CameraConfigProvider3> mUseCases = new ArrayList<>();

        public Snapshot(List<CameraConfigProvider3> useCases) {
            for (CameraConfigProvider3 useCase: useCases) {
                mUseCases.add(useCase);
            }
        }

        @NonNull
        public List<n> getCameraConfigs() {
            List<n> configs = new ArrayList<>();
            for (CameraConfigProvider3 useCase: mUseCases) {
                n useCaseConfig = useCase.getPreviewConfig();
                if (useCaseConfig != null) {
                    configs.add(useCaseConfig);
                }
            }

            return configs;
        }

        @NonNull
        public List<n> getPreviewConfigs() {
            List<n> configs = new ArrayList<>();
            for (CameraConfigProvider3 useCase: mUseCases) {
                n useCaseConfig = useCase.getImageCaptureConfig();
                if (useCaseConfig != null) {
                    configs.add(useCaseConfig);
                }
            }

            return configs;
        }

        @NonNull
        public List<n> getImageCaptureConfigs() {
            List<n> configs = new ArrayList<>();
            for (CameraConfigProvider3 useCase: mUseCases) {
                n useCaseConfig = useCase.getVideoConfig();
                if (useCaseConfig != null) {
                    configs.add(useCaseConfig);
                }
            }

            return configs;
        }

        @NonNull
        public List<n> getVideoConfigs() {
            List<n> configs = new ArrayList<>();
            for (CameraConfigProvider3 useCase: mUseCases) {
                n useCaseConfig = useCase.getAnalysisConfig();
                if (useCaseConfig != null) {
                    configs.add(useCaseConfig);
                }
            }

            return configs;
        }

    }
}
