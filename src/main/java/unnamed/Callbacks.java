/*
 * Supplies a selection predicate that never vetoes anything: every key and every position may
 * change state in either direction, and selecting more than one item is permitted.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Callbacks {
    /**
     * Returns a SelectionPredicate that allows all items to be selected/activated.
     */
    public static <K> SelectionTracker.SelectionPredicate<K> createAllowAllCallback() {
        // Each call builds a new anonymous predicate; it holds no state of its own.
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };
    }
}
