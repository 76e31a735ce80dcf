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
    public static androidx.camera.core.UseCase.EventCallback findOptionValue(
            UseCaseCallbackHolder useCaseCallbackHolder,
            androidx.camera.core.UseCase.EventCallback eventCallback) {
        return useCaseCallbackHolder.retrieveOption(UseCaseCallbackHolder.USE_CASE_EVENT_CALLBACK_KEY, eventCallback);
    }
}
