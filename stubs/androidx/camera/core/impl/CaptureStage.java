// Stand-in for CameraX's CaptureStage (camera-core is not served): the stage id and the default stage.
package androidx.camera.core.impl;

public interface CaptureStage {

    /** Returns the id of this stage. */
    int getId();

    /** The single stage used when no stages are given; its id is 0. */
    final class DefaultCaptureStage implements CaptureStage {
        @Override
        public int getId() {
            return 0;
        }
    }
}
