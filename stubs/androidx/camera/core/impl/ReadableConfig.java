// Stand-in for CameraX's ReadableConfig (camera-core is not served): a Config that is read through.
package androidx.camera.core.impl;

public interface ReadableConfig extends Config {
}
