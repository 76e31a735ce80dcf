/*
 * Contract for a lock step that exposes its lock state as a stream and as a current value, plus
 * fingerprint authentication that returns a single result.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface DeviceLockStateProvider extends LegacyWizardStep {

    Observable<Boolean> observeLockState();

    boolean isUnlocked();

    Single<ReferralCodeResult> authenticate(FingerprintManagerCompat authenticator);
}
