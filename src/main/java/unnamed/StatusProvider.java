package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * Source of a feature's availability state: the state now, and its changes.
 */
public interface StatusProvider {
    AvailabilityState computeStatus();

    Observable<AvailabilityState> getStatusObservable();
}
