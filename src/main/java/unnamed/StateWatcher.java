package unnamed;

import javax.inject.Provider;

/**
 * Follows the availability state of a feature: the target is activated while the feature works
 * (with or without issues) and deactivated when it stops. The target is only built once the
 * feature works for the first time.
 */
public class StateWatcher {
    public final StatusProvider source;
    public final Provider<? extends Activatable> target;
    public Boolean active;

    public StateWatcher(StatusProvider source, Provider<? extends Activatable> target) {
        this.source = source;
        this.target = target;
    }

    public void start() {
        source.getStatusObservable().subscribe(this::onStateChanged);
    }

    public final synchronized void onStateChanged(AvailabilityState state) {
        boolean works = state.isAtLeast(AvailabilityState.ACTIVE_WITH_ISSUE);
        if (active != null && active == works) {
            return;
        }
        if (works) {
            target.get().activate();
        } else if (active != null) {
            target.get().deactivate();
        }
        active = works;
    }
}
