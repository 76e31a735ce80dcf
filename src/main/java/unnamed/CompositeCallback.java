/*
 * Fans each camera event out to every callback in the callbacks list, in list order; the list is
 * assigned from outside, and a callback that throws stops delivery to those after it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class CompositeCallback extends CameraCallback {
    public List<CameraCallback> callbacks;

    @Override
    public void onReady() {
        for (CameraCallback callback : callbacks) {
            callback.onReady();
        }
    }

    @Override
    public void onStateChanged(@NonNull CaptureState state) {
        for (CameraCallback callback : callbacks) {
            callback.onStateChanged(state);
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull androidx.camera.core.impl.c result) {
        for (CameraCallback callback : callbacks) {
            callback.onCaptureCompleted(result);
        }
    }

    @NonNull
    public List<CameraCallback> getCallbacks() {
        return callbacks;
    }
}
