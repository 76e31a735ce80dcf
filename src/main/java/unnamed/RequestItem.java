/*
 * Abstract work item with a process step and an optional priority key. isHigherPriorityThan orders
 * two items by the f() values of their keys, and toString joins the DebugStringsKt.a and
 * DebugStringsKt.b results for the item with an @.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RequestItem {
    @Nullable
    public abstract Object process(@Nullable Object arg);

    @Nullable
    public abstract AtomicOp<?> getPriorityKey();

    public final boolean isHigherPriorityThan(@NotNull RequestItem target) {
        AtomicOp op = this.getPriorityKey();
        if (op != null) {
            AtomicOp otherOp = target.getPriorityKey();
            if (otherOp != null) {
                long left = op.f();
                long right = otherOp.f();
                // The smaller value ranks higher: 3 against 7 gives true, while 7 against 3 or 5
                // against 5 gives false.
                return left < right;
            }
        }
        // Reached when either key is null, so an item without a key neither outranks nor is
        // outranked.
        return false;
    }

    @Override
    @NotNull
    public String toString() {
        return DebugStringsKt.a(this) + "@" + DebugStringsKt.b(this);
    }

}
