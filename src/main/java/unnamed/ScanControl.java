/*
 * Read-only state queries for a scan feature: running, blocked, locked, visible, enabled and
 * supported flags, plus an Observable of the enabled state.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public interface ScanControl extends LegacyWizardStep {

    boolean isRunning();

    boolean isBlocked();

    boolean isLocked();

    Observable<Boolean> observeEnabled();

    boolean isVisible();

    boolean isEnabled();

    boolean isSupported();
}
