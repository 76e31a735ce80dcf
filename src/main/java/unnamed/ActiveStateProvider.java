/*
 * Supplies a fixed availability state: get() always returns AvailabilityState.ACTIVE and reads no
 * input or stored state.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActiveStateProvider implements ResourceSupplier {

    @Inject
    public ActiveStateProvider() {
    }

    @Override
    public AvailabilityState get() {
        return AvailabilityState.ACTIVE;
    }
}
