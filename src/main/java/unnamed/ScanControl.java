package unnamed;

/**
 * Read-only checks on a scan feature's state, plus an observable Boolean for its enabled state.
 */
public interface ScanControl extends LegacyWizardStep {

    boolean isRunning();

    boolean isBlocked();

    boolean isLocked();

    Observable2<Boolean> observeEnabled();

    boolean isVisible();

    boolean isEnabled();

    boolean isSupported();
}
