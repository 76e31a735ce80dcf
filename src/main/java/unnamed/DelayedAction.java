/*
 * Lifecycle item that ends a call through its CallHandler when started. getToken returns its
 * label, getSettings returns its direction, and stop does nothing.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import java.util.concurrent.TimeUnit;

public class DelayedAction implements ScreenLifecycle {

    public final String label;
    public final CallEvents.EventDirection kind;
    public final CallHandler task;

    public DelayedAction(CallEvents.EventDirection kind, String label, CallHandler runnable) {
        this.kind = kind;
        this.label = label;
        this.task = runnable;
    }

    @Override
    public String getToken() {
        return this.label;
    }

    @Override
    public void start() {
        // Outgoing events are handled after a two-second delay.
        if (this.kind == CallEvents.EventDirection.OUT) {
            // Completable.timer runs on RxJava's computation scheduler by default, so in this
            // branch endCall2 is invoked off the calling thread. Other directions call it
            // synchronously.
            Completable.timer(2000L, TimeUnit.MILLISECONDS).andThen(Completable.fromAction(this.task::endCall2)).subscribe();
        } else {
            this.task.endCall2();
        }
    }

    @Override
    public CallEvents.EventDirection getSettings() {
        return this.kind;
    }

    @Override
    public void stop() {
    }
}
