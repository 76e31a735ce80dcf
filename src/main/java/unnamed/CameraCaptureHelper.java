package unnamed;

import androidx.annotation.Nullable;

/**
 * Helper that reads the event callback option of a {@link UseCaseCallbackHolder}.
 */
public final class CameraCaptureHelper {

    /**
     * Returns the use case event callback option, or eventCallback when it is absent.
     */
    @Nullable
    public static androidx.camera.core.o.b findOptionValue(
            UseCaseCallbackHolder useCaseCallbackHolder,
            androidx.camera.core.o.b eventCallback) {
        return useCaseCallbackHolder.getOption(UseCaseCallbackHolder.USE_CASE_EVENT_CALLBACK_KEY, eventCallback);
    }
}
