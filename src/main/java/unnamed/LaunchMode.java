/*
 * The three launch modes, each declared with a display label.
 */
package unnamed;

public enum LaunchMode {
    SAFE_LAUNCHER("Safe Launcher"),
    SAFE_LAUNCHER_IN_APP("In App"),
    UNSAFE_LAUNCH("Unsafe Launch");

    LaunchMode(String name) {
    }
}
