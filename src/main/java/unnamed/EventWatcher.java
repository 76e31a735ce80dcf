package unnamed;

import dagger.Lazy;

/**
 * Starts its target once at application start, when the source reports the resource as working.
 * The target is not built otherwise.
 */
public class EventWatcher {
    public final ResourceSupplier source;
    public final Lazy<? extends Startable> target;

    public EventWatcher(ResourceSupplier source, Lazy<? extends Startable> target) {
        this.source = source;
        this.target = target;
    }

    public void start() {
        if (source.get().isAtLeast(AvailabilityState.ACTIVE_WITH_ISSUE)) {
            target.get().start();
        }
    }
}
