/*
 * Declares one parameterized request task whose key comes from the Keys interface.
 */
package unnamed;

public class PromoRequestFactory extends RequestFactory {
    public interface Keys
    {
        String KEY = "${10}";
    }

    public static final LegacyParamTask<ParamHolder, SharedInstanceHolder> PARAM_TASK = createWithParams(Keys.KEY, ParamHolder.class);
}
