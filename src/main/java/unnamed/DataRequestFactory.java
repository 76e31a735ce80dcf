/*
 * Static factories for typed request and parameter descriptors, which subclasses call to build
 * their constant keys.
 */
package unnamed;

public class DataRequestFactory {

    public static <TParams, TResult> CallbackHandler<TParams, TResult> createRequest(String callName, Class<TParams> paramsClass, Class<TResult> resultClass) {
        // Every CallbackHandler built in this class gets true as its last argument.
        return new CallbackHandler<>(callName, paramsClass, resultClass, true);
    }

    public static <TData> CallbackHandler<TData, SharedInstanceHolder> createEmptyRequest(String callName, Class<TData> resultClass) {
        // The given class fills the parameter slot and SharedInstanceHolder fills the result slot.
        return new CallbackHandler<>(callName, resultClass, SharedInstanceHolder.class, true);
    }

    @Deprecated
    public static <TData> LegacyParameter<TData> createDeprecatedRequest(String paramName, Class<TData> classType) {
        // The legacy parameter gets null as its default.
        return new LegacyParameter<>(paramName, classType, null);
    }

    @Deprecated
    public static <TData> LegacyParameter<TData> createDeprecatedRequestWithDefault(String paramName, Class<TData> classType, TData defaultValue) {
        return new LegacyParameter<>(paramName, classType, defaultValue);
    }

    public static ServiceHandler<SharedInstanceHolder> createDefaultRequest(String key) {
        // Shorthand for a SharedInstanceHolder-typed data request with a null default.
        return createDataRequest(key, SharedInstanceHolder.class);
    }

    public static <TData> ServiceHandler<TData> createDataRequest(String key, Class<TData> type) {
        // The default is null; use createDataRequestWithDefault to supply one.
        return new ServiceHandler<>(key, type, null);
    }

    public static <TData> ServiceHandler<TData> createDataRequestWithDefault(String key, Class<TData> type, TData defaultValue) {
        return new ServiceHandler<>(key, type, defaultValue);
    }
}
