package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Source for the protection status refresher: root detection needs no permission or licence, so
 * the resource always counts as ACTIVE.
 */
@Singleton
public class ProtectionEventSource implements ResourceSupplier {

    @Inject
    public ProtectionEventSource() {
    }

    @Override
    public AvailabilityState get() {
        return AvailabilityState.ACTIVE;
    }
}
