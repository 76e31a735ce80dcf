/*
 * Exposes one Boolean-typed parameter task, ENABLED_PREF, built by RequestFactory.createWithParams
 * from the single key in Keys.
 */
package unnamed;

/**
 * Declares a boolean setting.
 */
public class BooleanSettings extends RequestFactory {

    public interface Keys {
        String KEY = "${748}";
    }

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> ENABLED_PREF = RequestFactory.createWithParams(Keys.KEY, Boolean.class);

}
