/*
 * Supplies a video capture configuration built through CameraX's VideoCapture builder. The
 * WindowManager is fetched once in the constructor. get() builds a new configuration on every call
 * and reads the default display's rotation at that moment, so a later call picks up a rotation
 * change.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.core.VideoCapture;

public final class VideoCaptureConfigProvider implements ConfigProvider<androidx.camera.core.impl.h0> {
    public final WindowManager windowManager;

    public VideoCaptureConfigProvider(@NonNull Context context) {
        this.windowManager = (WindowManager) context.getSystemService("window");
    }

    @Override
    @NonNull
    public androidx.camera.core.impl.h0 get() {
        VideoCapture.b builder = VideoCapture.b.f(VideoCapture.z.b());
        androidx.camera.core.impl.b0.b sessionBuilder = new androidx.camera.core.impl.b0.b();
        sessionBuilder.q(1);
        builder.p(sessionBuilder.m());
        builder.s(ExecutorProvider.EXECUTOR);
        androidx.camera.core.impl.n.a captureBuilder = new androidx.camera.core.impl.n.a();
        captureBuilder.n(1);
        builder.o(captureBuilder.h());
        builder.n(ErrorHandler.ERROR_HANDLER);
        builder.u(1);
        builder.a(this.windowManager.getDefaultDisplay().getRotation());
        return builder.d();
    }
}
