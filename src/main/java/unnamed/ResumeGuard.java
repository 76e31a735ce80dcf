/*
 * Completion marker that can be resumed at most once: tryResume atomically changes _resumed from 0
 * to 1 and returns true only for the caller that made the change.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeGuard extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class, "_resumed");
    public volatile int _resumed;

    public final boolean tryResume() {
        return resumedUpdater.compareAndSet(this, 0, 1);
    }

    protected ResumeGuard() {
        super(null, false);
    }
}
