package unnamed;

/**
 * Factory methods for creating {@link LegacyParamTask} and {@link CallbackHandler} instances.
 */
public class RequestFactory {

    /**
     * Shared untyped request named "EMPTY".
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> EMPTY = createNamed("EMPTY");

    /**
     * @param name the unique name
     * @return a new untyped {@link LegacyParamTask}
     */
    public static LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> forName(String name) {
        return createNamed(name);
    }

    /**
     * Creates a new untyped {@link LegacyParamTask} with given <code>name</code>.
     *
     * @param name the unique name
     * @return a new untyped {@link LegacyParamTask}
     */
    public static LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> createNamed(String name) {
        return createUntyped(name);
    }

    /**
     * Creates a new untyped {@link LegacyParamTask} with given <code>name</code>.
     *
     * @param name the unique name
     * @return a new untyped {@link LegacyParamTask}
     */
    public static LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> createUntyped(String name) {
        // SharedInstanceHolder marks the missing params or result type. The final false is passed
        // the same way by every factory here.
        return new LegacyParamTask<>(name, SharedInstanceHolder.class, SharedInstanceHolder.class, false);
    }

    /**
     * Creates a new {@link LegacyParamTask} with given <code>name</code> and result class.
     *
     * @param <TResult>   the result type
     * @param name        the unique name
     * @param resultClass the result class
     * @return a new {@link LegacyParamTask}
     */
    public static <TResult> LegacyParamTask<SharedInstanceHolder, TResult> createWithResult(String name, Class<TResult> resultClass) {
        return new LegacyParamTask<>(name, SharedInstanceHolder.class, resultClass, false);
    }

    /**
     * Creates a new {@link LegacyParamTask} with given <code>name</code> and params type.
     *
     * @param <TParams>   the params type
     * @param name        the unique name
     * @param paramsClass the params class
     * @return a new {@link LegacyParamTask}
     */
    public static <TParams> LegacyParamTask<TParams, SharedInstanceHolder> createWithParams(String name, Class<TParams> paramsClass) {
        return new LegacyParamTask<>(name, paramsClass, SharedInstanceHolder.class, false);
    }

    /**
     * Creates a new typed {@link LegacyParamTask} with given <code>name</code>, params type and result class.
     *
     * @param <TParams>   The params type
     * @param <TResult>   The result type
     * @param name        The unique name
     * @param paramsClass The params class
     * @param resultClass The result class
     * @return a new typed {@link LegacyParamTask}
     */
    public static <TParams, TResult> LegacyParamTask<TParams, TResult> create(String name, Class<TParams> paramsClass, Class<TResult> resultClass) {
        return new LegacyParamTask<>(name, paramsClass, resultClass, false);
    }

    /**
     * Creates a new {@link CallbackHandler} with given <code>name</code>, params type and result class.
     *
     * @param <TParams>   The params type
     * @param <TResult>   The result type
     * @param name        The unique name
     * @param paramsClass The params class
     * @param resultClass The result class
     * @return a new {@link CallbackHandler}
     */
    public static <TParams, TResult> CallbackHandler<TParams, TResult> createWithTypes(String name, Class<TParams> paramsClass, Class<TResult> resultClass) {
        return new CallbackHandler<>(name, paramsClass, resultClass, false);
    }
}
