/*
 * Builds a new configuration through the CameraX ImageAnalysis builder each time create is called.
 * It passes shared singleton objects and fixed numbers, then the current display rotation.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;

/**
 * ImageAnalysis configuration provider.
 *
 */
public final class ImageAnalysisFactory implements ConfigProvider<androidx.camera.core.impl.s> {
    public final WindowManager windowManager;

    public ImageAnalysisFactory(@NonNull Context context) {
        // The window manager is looked up only once, here, while the rotation is read again on
        // each create call.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    @NonNull
    public androidx.camera.core.impl.s create() {
        ImageAnalysis.b builder = ImageAnalysis.b.g(ImageAnalysis.p.b());

        androidx.camera.core.impl.b0.b resolutionBuilder = new androidx.camera.core.impl.b0.b();
        resolutionBuilder.q(1);
        builder.l(resolutionBuilder.m());

        builder.n(ExecutorProvider.INSTANCE);

        androidx.camera.core.impl.n.a noExif = new androidx.camera.core.impl.n.a();
        noExif.n(1);
        builder.j(noExif.h());
        builder.i(ErrorHandler.INSTANCE);

        builder.p(0);
        // Uses the rotation at the moment of the call, so a configuration built before the device
        // turns keeps the old value.
        builder.a(this.windowManager.getDefaultDisplay().getRotation());

        return builder.d();
    }
}
