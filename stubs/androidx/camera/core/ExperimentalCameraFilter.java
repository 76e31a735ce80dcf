// Stand-in for CameraX's ExperimentalCameraFilter marker annotation (camera-core is not served).
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalCameraFilter {
}
