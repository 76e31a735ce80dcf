/*
 * Keeps one Activatable alive while the observed availability state is at least ACTIVE_WITH_ISSUE,
 * and releases it otherwise. subscribe moves each status emission onto the main scheduler. There,
 * onStateChanged calls activate or deactivate. Both do nothing when the current state already
 * matches, so repeated emissions are harmless. Every activation takes a fresh instance from the
 * provider.
 */
package unnamed;

import javax.inject.Provider;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ActivationController {
    @Nonnull
    public final StatusProvider source;
    @Nonnull
    public final Provider<? extends Activatable> provider;
    @Nullable
    public Activatable subscription;

    public ActivationController(@Nonnull StatusProvider source, @NonNull Provider<? extends Activatable> provider) {
        this.source = source;
        this.provider = provider;
    }

    @MainThread
    public final void activate() {
        if (subscription == null) {
            subscription = provider.get();
            subscription.activate();
        }
    }

    @MainThread
    public final void deactivate() {
        if (subscription != null) {
            subscription.deactivate();
            subscription = null;
        }
    }

    private void onStateChanged(AvailabilityState state) throws Throwable {
        if (state.isAtLeast(AvailabilityState.ACTIVE_WITH_ISSUE)) {
            activate();
        } else {
            deactivate();
        }
    }

    /**
     * Subscribes to availability state changes; activation and deactivation happen on the main thread.
     */
    public void subscribe() {
        source
                .getStatusObservable()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(this::onStateChanged);
    }
}
