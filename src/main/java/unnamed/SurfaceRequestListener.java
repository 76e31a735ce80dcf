/*
 * Callbacks for a surface request's result, size changes and the provided Surface.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public interface SurfaceRequestListener {
    void onRequestFinished(SurfaceRequestResult result);

    void onSizeChanged(Size size);

    void onSurfaceProvided(Surface surface, int i);
}
