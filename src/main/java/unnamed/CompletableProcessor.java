/*
 * Relays one terminal signal, either completion or an error, to every subscriber and replays it to
 * anyone who subscribes later. Subscribers live in an immutable array that is swapped lock-free
 * through compare-and-set. Adding or removing a subscriber copies the array, and termination swaps
 * in the TERMINATED marker, so each subscriber present at that moment is signalled once. Each
 * SubjectDisposable links one downstream observer to the processor and detaches itself when
 * refreshed. The once flag lets only the first onError or onComplete take effect.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableProcessor extends ActionHandler implements ActionContext {

    /**
     * Holds its processor until disposed; a null reference means disposed, which is what isReady
     * reports.
     */
    public static final class SubjectDisposable extends AtomicReference<CompletableProcessor> implements RefreshableState {

        public final ActionContext downstream;

        public SubjectDisposable(ActionContext downstream, CompletableProcessor parent) {
            this.downstream = downstream;
            lazySet(parent);
        }

        @Override
        public boolean isReady() {
            return get() == null;
        }

        @Override
        public void refresh() {
            // getAndSet makes detaching happen only once, even under repeated or concurrent
            // refresh calls.
            CompletableProcessor parent = getAndSet(null);
            if (parent != null) {
                parent.removeSubscriber(this);
            }
        }
    }
    /**
     * Set by the first terminal call. Later onError calls go to the global RxJava error handler,
     * and later onComplete calls are ignored.
     */
    public final AtomicBoolean once;

    public final AtomicReference<SubjectDisposable[]> subscribers;

    /**
     * EMPTY_SUBSCRIBERS and TERMINATED are both empty but distinct arrays. The code tells them
     * apart by identity, so neither may be swapped for another empty array.
     */
    public static final SubjectDisposable[] EMPTY_SUBSCRIBERS = new SubjectDisposable[0];
    public static final SubjectDisposable[] TERMINATED = new SubjectDisposable[0];

    /**
     * Written before the array is swapped to TERMINATED, so a subscriber that sees TERMINATED
     * through the atomic read also sees the error. A null value means completion.
     */
    public Throwable terminalError;

    public CompletableProcessor() {
        once = new AtomicBoolean();
        subscribers = new AtomicReference<SubjectDisposable[]>(EMPTY_SUBSCRIBERS);
    }

    @CheckReturnValue
    @NonNull
    public static CompletableProcessor create() {
        return new CompletableProcessor();
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        SubjectDisposable ms = new SubjectDisposable(observer, this);
        // onSubscribe runs before the handle is added, so the observer may already have disposed
        // it; the isReady check then removes it again.
        observer.onSubscribe(ms);
        if (addSubscriber(ms)) {
            // if cancellation happened while a successful add, the remove call here checks for that
            if (ms.isReady()) {
                removeSubscriber(ms);
            }
        } else {
            // Adding fails only after termination, so the stored terminal event is replayed
            // straight to this observer.
            Throwable ex = terminalError;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    public boolean addSubscriber(SubjectDisposable ms) {
        // If another thread changed the array between get and compareAndSet, the copy is rebuilt
        // from the fresh array.
        for (; ; ) {
            SubjectDisposable[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            // With 2 subscribers, a 3-element array is built and the new handle placed at index 2.
            SubjectDisposable[] b = new SubjectDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ms;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    public void removeSubscriber(SubjectDisposable ms) {
        for (; ; ) {
            SubjectDisposable[] a = subscribers.get();
            int n = a.length;
            // An empty array means either no subscribers or TERMINATED; in both cases there is
            // nothing to remove.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ms) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            SubjectDisposable[] b;

            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new SubjectDisposable[n - 1];
                // Example: removing index 1 of 3 copies a[0] to b[0] and a[2] to b[1].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        io.reactivex.rxjava3.internal.util.ExceptionHelper.nullCheck(t, "onError called with a null Throwable.");
        if (once.compareAndSet(false, true)) {
            terminalError = t;
            // getAndSet both marks termination and takes the current subscribers. A concurrent
            // addSubscriber therefore either lands first and is signalled here, or fails and
            // replays the event.
            for (SubjectDisposable ms : subscribers.getAndSet(TERMINATED)) {
                ms.downstream.onError(t);
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (once.compareAndSet(false, true)) {
            for (SubjectDisposable ms : subscribers.getAndSet(TERMINATED)) {
                ms.downstream.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(RefreshableState d) {
        // A subscription handed in after termination is refreshed at once, since no further signal
        // will arrive.
        if (subscribers.get() == TERMINATED) {
            d.refresh();
        }
    }
}
