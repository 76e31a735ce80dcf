/*
 * Declares a camera control with zoom and camera-state queries that return futures of CameraState,
 * a zoom setter, a torch switch and a capture-option setter. EMPTY is a no-op implementation: its
 * queries return futures that are already complete, and its setters ignore their input. The
 * interface also holds a checked exception type and a callback pair for completed and failed
 * captures.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.FocusMeteringAction;

import java.util.List;

public interface CameraControl extends CameraBase {
    /**
     * Instance that does nothing and completes every request immediately.
     */
    CameraControl EMPTY = new CameraControl() {
        @NonNull
        @Override
        public FutureValue<CameraState> getZoomState() {
            // Each call builds a new CameraState through its factory, so no state is shared
            // between callers and no camera work is done.
            return Futures.immediateFuture(CameraState.Factory.create());
        }

        // Ignores the ratio, so a later getZoomState on EMPTY still returns a freshly created
        // state.
        @Override
        public void setZoomRatio(int zoomRatio) {

        }

        @NonNull
        @Override
        public FutureValue<BooleanHolder> startFocusMetering(
                @NonNull FocusMeteringAction action) {
            // startFocusMetering is not declared in this body, so it comes from CameraBase, the
            // only supertype; here it completes at once with an empty BooleanHolder.
            return Futures.immediateFuture(BooleanHolder.empty());
        }

        // Both flags are ignored, so the torch state never changes on EMPTY.
        @Override
        public void enableTorch(boolean torch, boolean presetData) {

        }

        @NonNull
        @Override
        public FutureValue<CameraState> getCameraState() {
            return Futures.immediateFuture(CameraState.Factory.create());
        }


        @Override
        public void setCaptureOptions(@NonNull List<androidx.camera.core.impl.n> options) {
        }
    };


    final class CameraControlException extends Exception {

        public CameraControlException(@NonNull androidx.camera.core.impl.c error) {
        }

    }

    interface CaptureCallback {
        void onCaptureCompleted(@NonNull List<androidx.camera.core.impl.n> results);

        void onCaptureFailed(@NonNull androidx.camera.core.impl.b0 failure);
    }

    @NonNull
    FutureValue<CameraState> getZoomState();

    void setZoomRatio(int zoomRatio);

    void enableTorch(boolean torch, boolean presetData);


    @NonNull
    FutureValue<CameraState> getCameraState();

    void setCaptureOptions(@NonNull List<androidx.camera.core.impl.n> options);

}
