/*
 * Reports availability that never varies: the state is always ACTIVE, and the observable form
 * emits that single value once and then completes, so subscribers never receive a later change.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlwaysActiveProvider implements AvailabilityProvider {

    @Inject
    public AlwaysActiveProvider() {
    }

    @Override
    public AvailabilityState getState() {
        return AvailabilityState.ACTIVE;
    }

    @Override
    public Observable<AvailabilityState> observeState() {
        return Observable.just(getState());
    }
}
