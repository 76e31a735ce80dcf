/*
 * Wraps one Surface fixed at construction; k() passes that same surface to j13.h on every call.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.NonNull;

public final class SurfaceHolderWrapper extends androidx.camera.core.impl.q {
    public final Surface surface;

    public SurfaceHolderWrapper(@NonNull Surface surface) {
        this.surface = surface;
    }

    @Override
    @NonNull
    public vw3<Surface> k() {
        return j13.h(this.surface);
    }
}
