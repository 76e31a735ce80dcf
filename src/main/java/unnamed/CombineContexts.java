/*
 * Merges one element into an accumulated coroutine context, as a two-argument fold step. Any
 * earlier element with the same key is dropped and the new element is appended. An interceptor
 * found in the accumulator is moved to the outermost right position.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CombineContexts extends Lambda<CoroutineContext> implements BiParamFunction<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    public static final CombineContexts INSTANCE = new CombineContexts();

    public CombineContexts() {
        super(2);
    }

    @Override
    @NotNull
    public final CoroutineContext apply(@NotNull CoroutineContext acc, @NotNull CoroutineContext.Element element) {
        CoroutineContext folded = acc.minusKey(element.getKey());
        // Nothing else remains, so the element alone is the result and no wrapper node is built.
        if (folded == (CoroutineContext) EmptyContext.INSTANCE) {
            return (CoroutineContext) element;
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = folded.get(key);
            if (interceptor == null) {
                return (CoroutineContext) (new CombinedContext(folded, element));
            } else {
                // Example: acc [A, I] plus B gives left [A], then ((A, B), I), so the interceptor
                // stays last.
                CoroutineContext left = folded.minusKey(key);
                if (left == (CoroutineContext) EmptyContext.INSTANCE) {
                    return (CoroutineContext) (new CombinedContext(element, interceptor));
                } else {
                    CoroutineContext combined = (CoroutineContext) (new CombinedContext(left, element));
                    return (CoroutineContext) (new CombinedContext(combined, interceptor));
                }
            }
        }
    }
}
