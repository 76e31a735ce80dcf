package unnamed;

/**
 * Factory used to create ServiceCall instances.
 */
public class ServiceCallFactory {

    /**
     * Creates ServiceCall with specified identifier and parameter and result types.
     *
     * @param identifier service identifier
     * @param parametersType parameters type
     * @param resultType result type
     * @param <TParams> parameters type
     * @param <TResult> result type
     * @return instance of {@link ServiceCall}
     */
    public static <TParams, TResult> ServiceCall<TParams, TResult> createTyped(String identifier, Class<TParams> parametersType, Class<TResult> resultType) {
        return new ServiceCall<>(identifier, parametersType, resultType);
    }

    /**
     * Creates ServiceCall with specified identifier and {@link SharedInstanceHolder} type as both parameter and result type.
     *
     * @param identifier service identifier
     *
     * @return instance of {@link ServiceCall}
     */
    public static ServiceCall<SharedInstanceHolder, SharedInstanceHolder> createVoid(String identifier) {
        return new ServiceCall<>(identifier, SharedInstanceHolder.class, SharedInstanceHolder.class);
    }

    /**
     * Creates ServiceCall with specified identifier and result type, parameter type is {@link SharedInstanceHolder}.
     *
     * @param identifier service identifier
     * @param resultType result type
     * @param <TResult> result type
     * @return instance of {@link ServiceCall}
     */
    public static <TResult> ServiceCall<SharedInstanceHolder, TResult> createWithResult(String identifier, Class<TResult> resultType) {
        return new ServiceCall<>(identifier, SharedInstanceHolder.class, resultType);
    }

    /**
     * Same as {@link #createVoid(String)}.
     *
     * @param identifier service identifier
     * @return instance of {@link ServiceCall}
     */
    public static ServiceCall<SharedInstanceHolder, SharedInstanceHolder> createDefault(String identifier) {
        // Delegates to createVoid, so both methods build identical calls. Change them together if
        // they ever need to differ.
        return createVoid(identifier);
    }

    /**
     * Creates ServiceCall with specified identifier and with {@link SharedInstanceHolder} type as result type.
     *
     * @param identifier service identifier
     * @param parametersType parameters type
     * @return instance of {@link ServiceCall}
     */
    public static <TParams> ServiceCall<TParams, SharedInstanceHolder> createWithParams(String identifier, Class<TParams> parametersType) {
        return new ServiceCall<>(identifier, parametersType, SharedInstanceHolder.class);
    }
}
