/*
 * Immutable descriptor pairing a string key with a parameter class, a result class and a cacheable
 * flag. Several accessors are aliases over the same four fields.
 */
package unnamed;

@Deprecated
public class CallbackHandler<TParams, TResult> {

    public final String key;
    public final boolean cacheable;
    public final Class<TParams> paramsType;
    public final Class<TResult> resultType;

    public CallbackHandler(String key, Class<TParams> paramsType, Class<TResult> resultType, boolean cacheable) {
        this.key = key;
        this.paramsType = paramsType;
        this.resultType = resultType;
        this.cacheable = cacheable;
    }

    public Class<TParams> getParamsType() {
        return paramsType;
    }

    public Class<TResult> getResultType() {
        return resultType;
    }

    public final String getKey() {
        return key;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * Alias of getParamsType, returning the same paramsType field.
     */
    public Class<TParams> getType() {
        return paramsType;
    }

    /**
     * Alias of getResultType, returning the same resultType field.
     */
    public Class<TResult> getScope() {
        return resultType;
    }

    /**
     * Events are optional: a missing handler is not reported for them.
     */
    public boolean isOptional() {
        // Reads the same cacheable flag as isCacheable, so every cacheable handler also counts as
        // optional, and the reverse.
        return cacheable;
    }

    @Override
    public String toString() {
        // Uses simple class names, so package prefixes are dropped from the output.
        return StringUtils.format("Key:%s Params:%s Result:%s", key, paramsType.getSimpleName(),
                                  resultType.getSimpleName());
    }
}
