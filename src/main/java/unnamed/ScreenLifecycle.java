package unnamed;

/**
 * A call event waiting for the blocker's decision: start carries the block out, stop lets the
 * call through.
 */
public interface ScreenLifecycle extends SettingsSource {
    void start();

    void stop();
}
