/*
 * Adapts an Iterator into an ItemIterable and makes sure a sequence is wrapped at most once in
 * OnceSequence. Both methods reject a null receiver through NullSafeEquals.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class SequenceExtensions extends SequencesKtBase {
    @NotNull
    public static final <T> ItemIterable<T> asSequence(@NotNull final Iterator<? extends T> receiver$0) {
        NullSafeEquals.checkNotNullParameter(receiver$0, "$this$asSequence");
        // iterator() returns the same receiver every time, so the result is wrapped in
        // constrainOnce rather than handed out bare.
        return constrainOnce(new ItemIterable<T>() {
            @Override
            @NotNull
            public Iterator<T> iterator() {
                return (Iterator<T>) receiver$0;
            }
        });
    }

    @NotNull
    public static final <T> ItemIterable<T> constrainOnce(@NotNull ItemIterable<? extends T> receiver$0) {
        NullSafeEquals.checkNotNullParameter(receiver$0, "$this$constrainOnce");
        // An argument that is already a OnceSequence is returned as is, not wrapped again.
        return (ItemIterable<T>) (receiver$0 instanceof OnceSequence ? receiver$0 : new OnceSequence<T>(receiver$0));
    }
}
