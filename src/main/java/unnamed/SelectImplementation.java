package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Operation that settles on a single consensus value, stored once with a CAS.
 */
@InternalCoroutinesApi
public abstract class SelectImplementation<T> extends RequestItem {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(SelectImplementation.class, Object.class, "_consensus");
    // Holds NO_DECISION until the first decision is stored
    public volatile Object _consensus = DecisionConstants.NO_DECISION;

    public long getTimeout() {
        return 0;
    }

    @Nullable
    public abstract Object trySelect(T op);

    public abstract void onSelected(T op, @Nullable Object selectResult);

    @NotNull
    @Override
    public SelectImplementation<?> getPriorityKey() {
        return this;
    }

    @Override
    @Nullable
    public final Object process(@Nullable Object failure) {
        // Once a decision is stored, trySelect is skipped and the stored decision is reused.
        Object consensus = _consensus;
        if (consensus == DecisionConstants.NO_DECISION) {
            consensus = decide(trySelect((T) failure));
        }
        // onSelected runs on every call with the winning decision, even when another caller made
        // it.
        onSelected((T) failure, consensus);
        return consensus;
    }

    @Nullable
    public final Object decide(@Nullable Object decision) {
        // NO_DECISION cannot be stored as a decision, or the value would stay undecided.
        if (CoroutineDebug.assertionsEnabled() && decision == DecisionConstants.NO_DECISION) {
            throw new AssertionError();
        }
        // consensus either already set to this value or we are first to try to set

        Object current = _consensus;
        if (current != DecisionConstants.NO_DECISION) return current;

        // Only the first compare-and-set from NO_DECISION succeeds; a caller that loses rereads
        // the winner's value.
        if (consensusUpdater.compareAndSet(this, DecisionConstants.NO_DECISION, decision)) {
            return decision;
        }

        return _consensus;
    }
}
