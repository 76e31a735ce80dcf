package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Turns the broadcasts of the subclass's intent actions into events for one registered consumer.
 */
public abstract class EventSourceBase<T> {
    public final BroadcastObservable broadcastObservable;
    public Disposable subscription;

    public EventSourceBase(@NonNull BroadcastObservable broadcastObservable) {
        this.broadcastObservable = broadcastObservable;
    }

    @NonNull
    public abstract Iterable<String> getIntentActions();

    @NonNull
    public abstract Observable<T> transformIntents(@NonNull Observable<Intent> intentObservable);

    /**
     * Starts listening; a consumer registered earlier is dropped first.
     */
    public void register(@NonNull Consumer<T> consumer) {
        unregister();
        subscription = transformIntents(broadcastObservable.observeBroadcasts(getIntentActions(), null))
                .subscribe(consumer);
    }

    public void unregister() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
