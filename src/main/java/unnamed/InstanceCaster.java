/*
 * Stateless singleton function that narrows a context element to ManagedChannel.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstanceCaster extends LambdaBase<ManagedChannel> implements UnaryFunction<ExecutionContext.Element, ManagedChannel> {
    public static final InstanceCaster INSTANCE = new InstanceCaster();

    public InstanceCaster() {
        super(1);
    }

    @Override
    @Nullable
    public final ManagedChannel apply(@NotNull ExecutionContext.Element element) {
        // An element of any other type yields null instead of a ClassCastException, so callers
        // must handle null.
        if (!(element instanceof ManagedChannel)) {
            element = null;
        }
        return (ManagedChannel) element;
    }
}
