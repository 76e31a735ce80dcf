/*
 * A deprecated subclass that passes its key, class and default value straight to ServiceHandler.
 */
package unnamed;

@Deprecated
public class LegacyParameter<TParams> extends ServiceHandler<TParams> {
    public LegacyParameter(String key, Class<TParams> claz, TParams defaultValue) {
        super(key, claz, defaultValue);
    }
}
