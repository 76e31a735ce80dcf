package unnamed;

/**
 * Context element that intercepts continuations; a context holds at most one, under Key.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {

    /**
     * The key of the interceptor element.
     */
    Key Key = new Key();

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        private Key() {
        }
    }
}
