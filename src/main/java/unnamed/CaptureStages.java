/*
 * Factory methods that wrap CaptureStage lists as ConfigListProvider instances backed by
 * ListCaptureStages. ListCaptureStages rejects null or empty input and keeps an unmodifiable copy.
 * empty() returns a provider holding one DefaultCaptureStage, so every provider has at least one
 * stage.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureStages {

    @NonNull
    public static ConfigListProvider fromList(@NonNull List<CaptureStage> captureStages) {
        return new CaptureStages.ListCaptureStages(captureStages);
    }

    @NonNull
    public static ConfigListProvider fromArray(@NonNull CaptureStage... captureStages) {
        // Arrays.asList is a view over the varargs array, but the constructor copies it, so later
        // writes to the array don't reach the provider.
        return new CaptureStages.ListCaptureStages(Arrays.asList(captureStages));
    }

    @NonNull
    public static ConfigListProvider empty() {
        return fromArray(new CaptureStage.DefaultCaptureStage());
    }

    public static final class ListCaptureStages implements ConfigListProvider {
        public final List<CaptureStage> mStages;

        public ListCaptureStages(List<CaptureStage> captureStages) {
            // Null or zero-length input throws here, which is why empty() supplies one default
            // stage rather than an empty list.
            if (captureStages == null || captureStages.isEmpty()) {
                throw new IllegalArgumentException(
                        "Cannot set an empty CaptureStage list.");
            }
            // Keeps an unmodifiable defensive copy of the list
            mStages = Collections.unmodifiableList(new ArrayList<>(captureStages));
        }

        @Override
        public List<CaptureStage> getStages() {
            return mStages;
        }
    }
}
