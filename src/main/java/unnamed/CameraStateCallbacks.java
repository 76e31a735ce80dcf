package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class CameraStateCallbacks {

    /**
     * Combines a list of {@link CameraDevice.StateCallback} into a single callback.
     * <p>
     * An empty list gives a no-op callback and a single callback is returned as is; otherwise
     * every event is passed on, in list order, to each callback that is not a no-op callback.
     *
     * @param callbacks List of {@link CameraDevice.StateCallback} to be combined.
     * @return a callback that delegates to all of the provided callbacks.
     */
    @NonNull
    public static CameraDevice.StateCallback combine(
            @NonNull List<CameraDevice.StateCallback> callbacks) {
        if (callbacks.isEmpty()) {
            return noOp();
        } else if (callbacks.size() == 1) {
            // The single callback itself is returned, so identity is kept and nothing is wrapped.
            return callbacks.get(0);
        } else {
            // Two or more callbacks are wrapped; no-op entries among them are then dropped.
            return new CompositeStateCallback(callbacks);
        }
    }

    @NonNull
    public static CameraDevice.StateCallback noOp() {
        return new NoOpStateCallback();
    }

    /**
     * Ignores every camera event; the composite recognises it by type and leaves it out.
     */
    public static final class NoOpStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
        }

        @Override
        public void onClosed(@NonNull CameraDevice cameraDevice) {
        }
    }

    public static final class CompositeStateCallback extends CameraDevice.StateCallback {

        /**
         * Copy taken at construction, so later changes to the caller's list have no effect.
         */
        public final List<CameraDevice.StateCallback> callbacks = new ArrayList<>();

        public CompositeStateCallback(@NonNull List<CameraDevice.StateCallback> callbacks) {
            for (CameraDevice.StateCallback callback : callbacks) {
                // Filtering by class means only NoOpStateCallback instances are skipped, not other
                // empty callbacks.
                if (!(callback instanceof NoOpStateCallback)) {
                    this.callbacks.add(callback);
                }
            }
        }

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // Each event reaches callbacks in list order; an exception from one stops the rest
            // from being called.
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onOpened(cameraDevice);
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onDisconnected(cameraDevice);
            }
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onError(cameraDevice, i);
            }
        }

        @Override
        public void onClosed(@NonNull CameraDevice cameraDevice) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onClosed(cameraDevice);
            }
        }
    }
}
