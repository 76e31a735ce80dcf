/*
 * Exposes the protection status as a wizard step: fetching it with or without an identifier pair,
 * and reporting whether it is syncing, running or protected. Protection can be read directly or
 * observed as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ProtectionStatusProvider2 extends LegacyWizardStep {
    Operation<SharedInstanceHolder> fetchStatusWith(StringPair2 uuidadid);

    boolean isSyncing();

    Operation<SharedInstanceHolder> fetchStatus();

    boolean isProtected();

    boolean isRunning();

    LiveData<Boolean> getProtectedLiveData();
}
