package unnamed;

/**
 * Factory methods for creating {@link Request} and {@link TypedRequest} instances.
 */
public class RequestFactory {

    /**
     * Shared untyped request named "EMPTY".
     */
    public static final Request<SharedInstanceHolder, SharedInstanceHolder> EMPTY = createNamed("EMPTY");

    /**
     * @param name the unique name
     * @return a new untyped {@link Request}
     */
    public static Request<SharedInstanceHolder, SharedInstanceHolder> forName(String name) {
        return createNamed(name);
    }

    /**
     * Creates a new untyped {@link Request} with given <code>name</code>.
     *
     * @param name the unique name
     * @return a new untyped {@link Request}
     */
    public static Request<SharedInstanceHolder, SharedInstanceHolder> createNamed(String name) {
        return createUntyped(name);
    }

    /**
     * Creates a new untyped {@link Request} with given <code>name</code>.
     *
     * @param name the unique name
     * @return a new untyped {@link Request}
     */
    public static Request<SharedInstanceHolder, SharedInstanceHolder> createUntyped(String name) {
        // SharedInstanceHolder marks the missing params or result type. The final false is passed
        // the same way by every factory here.
        return new Request<>(name, SharedInstanceHolder.class, SharedInstanceHolder.class, false);
    }

    /**
     * Creates a new {@link Request} with given <code>name</code> and result class.
     *
     * @param <TResult>   the result type
     * @param name        the unique name
     * @param resultClass the result class
     * @return a new {@link Request}
     */
    public static <TResult> Request<SharedInstanceHolder, TResult> createWithResult(String name, Class<TResult> resultClass) {
        return new Request<>(name, SharedInstanceHolder.class, resultClass, false);
    }

    /**
     * Creates a new {@link Request} with given <code>name</code> and params type.
     *
     * @param <TParams>   the params type
     * @param name        the unique name
     * @param paramsClass the params class
     * @return a new {@link Request}
     */
    public static <TParams> Request<TParams, SharedInstanceHolder> createWithParams(String name, Class<TParams> paramsClass) {
        return new Request<>(name, paramsClass, SharedInstanceHolder.class, false);
    }

    /**
     * Creates a new typed {@link Request} with given <code>name</code>, params type and result class.
     *
     * @param <TParams>   The params type
     * @param <TResult>   The result type
     * @param name        The unique name
     * @param paramsClass The params class
     * @param resultClass The result class
     * @return a new typed {@link Request}
     */
    public static <TParams, TResult> Request<TParams, TResult> create(String name, Class<TParams> paramsClass, Class<TResult> resultClass) {
        return new Request<>(name, paramsClass, resultClass, false);
    }

    /**
     * Creates a new {@link TypedRequest} with given <code>name</code>, params type and result class.
     *
     * @param <TParams>   The params type
     * @param <TResult>   The result type
     * @param name        The unique name
     * @param paramsClass The params class
     * @param resultClass The result class
     * @return a new {@link TypedRequest}
     */
    public static <TParams, TResult> TypedRequest<TParams, TResult> createWithTypes(String name, Class<TParams> paramsClass, Class<TResult> resultClass) {
        return new TypedRequest<>(name, paramsClass, resultClass, false);
    }
}
