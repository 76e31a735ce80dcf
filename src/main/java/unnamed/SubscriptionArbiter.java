/*
 * Arbitrates demand between one consumer and a series of upstream subscriptions that may replace
 * one another. The inherited AtomicInteger is a work-in-progress counter. The caller that moves it
 * from 0 to 1 updates the plain fields directly, while concurrent callers park requests, produced
 * counts or a new subscription in the atomic fields for the owner's drainLoop to fold in.
 * Unfulfilled demand carries over, so a new subscription is asked for whatever is still
 * outstanding.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscription that can stand between a producer and a consumer and intercept
 * the setSubscription, request and cancel calls.
 */
public class SubscriptionArbiter extends AtomicInteger implements DemandControl {

    /** The current subscription. */
    public DemandControl subscription;

    /** The current requested amount. */
    public long currentRequested;

    /** Tracks when an arbiter is unbounded. */
    public boolean unbounded;

    /** Indicates the subscription has been cancelled. */
    public volatile boolean cancelled;

    /**
     * When true, any subscription replaced by a newer one is cancelled.
     */
    public final boolean cancelOthers;

    /**
     * These three hold a subscription, request total and produced total left by callers that lost
     * the race for the counter; drainLoop swaps each back to empty.
     */
    public final AtomicReference<DemandControl> nextSubscription;

    public final AtomicLong pendingRequests;

    public final AtomicLong pendingProduced;

    /**
     * Construct a SubscriptionArbiter.
     *
     * @param cancelOnReplace whether a replaced subscription gets cancelled
     */
    public SubscriptionArbiter(boolean cancelOnReplace) {
        this.cancelOthers = cancelOnReplace;
        this.nextSubscription = new AtomicReference<DemandControl>();
        this.pendingRequests = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    /**
     * Synchronously drain the pending actions and transfer
     * them to the current subscription.
     */
    public final void drain() {
        // Only the caller that raises the counter from zero drains. Others just add missed work
        // that the running loop will pick up.
        if (getAndIncrement() != 0) {
            return;
        }

        drainLoop();
    }

    public final void drainLoop() {
        int missed = 1;

        long requestAmount = 0L;
        DemandControl requestTarget = null;

        for (;;) {

            // Reading before getAndSet skips the atomic swap when nothing is pending.
            DemandControl ns = nextSubscription.get();
            if (ns != null) {
                ns = nextSubscription.getAndSet(null);
            }

            long r = pendingRequests.get();
            if (r != 0L) {
                r = pendingRequests.getAndSet(0L);
            }

            long p = pendingProduced.get();
            if (p != 0L) {
                p = pendingProduced.getAndSet(0L);
            }

            DemandControl a = subscription;
            // Once cancelled, the current and any pending subscription are cancelled, the current
            // one is cleared, and no demand is forwarded.
            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    subscription = null;
                }
                if (ns != null) {
                    ns.cancel();
                }
            } else {
                // Pending requests are added with saturation, then pending produced items are
                // subtracted unless demand is unbounded, and a negative result is reported and
                // clamped to zero. Example: currentRequested 5, r 3 and p 6 gives 2.
                long u = currentRequested;
                if (u != Long.MAX_VALUE) {
                    u = RequestCounter.saturatedAdd(u, r);
                    if (u != Long.MAX_VALUE) {
                        u -= p;
                        if (u < 0L) {
                            RequestValidator.reportNegative(u);
                            u = 0;
                        }
                    }
                    currentRequested = u;
                }

                // A new subscription inherits the whole outstanding demand u. Otherwise the
                // current one gets only the newly added r, because it was already asked for the
                // rest.
                if (ns != null) {
                    if (a != null && cancelOthers) {
                        a.cancel();
                    }
                    subscription = ns;
                    if (u != 0L) {
                        requestAmount = RequestCounter.saturatedAdd(requestAmount, u);
                        requestTarget = ns;
                    }
                } else {
                    if (a != null && r != 0L) {
                        requestAmount = RequestCounter.saturatedAdd(requestAmount, r);
                        requestTarget = a;
                    }
                }
            }

            // Subtracting the handled count keeps any work signalled during this pass, so the loop
            // repeats until none remains.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }

        // One request goes to the last chosen target for the total gathered across all passes, and
        // it is made only after the counter is back to zero.
        if (requestAmount != 0) {
            requestTarget.request(requestAmount);
        }
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        // The flag is set before draining so drainLoop sees it and cancels both the current and
        // any pending subscription.
        if (!cancelled) {
            cancelled = true;

            drain();
        }
    }

    /**
     * Signals that the caller has produced the given amount of items
     * (or in general the emission requirement has been fulfilled by other
     * means such as responding an error or waking up a blocking actor).
     * <p>
     * No validation of the positivity of the value is performed.
     *
     * @param n the produced element count
     */
    public final void produced(long n) {
        // Unbounded demand is never decremented.
        if (unbounded) {
            return;
        }

        if (get() == 0 && compareAndSet(0, 1)) {

            long r = currentRequested;

            if (r != Long.MAX_VALUE) {
                // Example: 10 requested and 4 produced leaves 6, while producing 12 reports -2 and
                // clamps the demand to 0.
                long u = r - n;
                if (u < 0) {
                    RequestValidator.reportNegative(u);
                    u = 0;
                }
                currentRequested = u;
            }

            if (decrementAndGet() == 0) {
                return;
            }

            drainLoop();

            return;
        }

        // On contention the count is parked for whichever caller owns the drain.
        RequestCounter.addCapped(pendingProduced, n);

        drain();
    }

    public final void setSubscription(DemandControl s) {
        // A subscription that arrives after cancel is cancelled at once.
        if (cancelled) {
            s.cancel();
            return;
        }

        Objects.requireNonNull(s, "s is null");

        if (get() == 0 && compareAndSet(0, 1)) {

            DemandControl a = subscription;
            if (a != null && cancelOthers) {
                a.cancel();
            }

            subscription = s;

            long r = currentRequested;

            // Work that arrived while the counter was held is drained before the new subscription
            // is asked for the earlier demand r.
            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0L) {
                s.request(r);
            }

            return;
        }

        // Only the newest queued subscription is kept; one pushed out of the slot is cancelled
        // when cancelOthers is set.
        DemandControl a = nextSubscription.getAndSet(s);
        if (a != null && cancelOthers) {
            a.cancel();
        }
        drain();
    }

    @Override
    public final void request(long n) {
        // Requests rejected by RequestValidator change nothing here.
        if (RequestValidator.isValidRequest(n)) {
            if (unbounded) {
                return;
            }
            if (get() == 0 && compareAndSet(0, 1)) {

                long r = currentRequested;

                // Demand saturates at Long.MAX_VALUE, which marks the arbiter unbounded so later
                // request and produced calls return early.
                if (r != Long.MAX_VALUE) {
                    r = RequestCounter.saturatedAdd(r, n);
                    currentRequested = r;
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }
                DemandControl a = subscription;

                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                // The current subscription gets only n, because earlier demand was already
                // forwarded to it.
                if (a != null) {
                    a.request(n);
                }

                return;
            }

            RequestCounter.addCapped(pendingRequests, n);

            drain();
        }
    }
}
