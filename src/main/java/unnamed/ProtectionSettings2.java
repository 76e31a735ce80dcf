/*
 * Declares one deprecated Boolean request that defaults to false, keyed by the constant in the
 * nested Constants interface.
 */
package unnamed;

public class ProtectionSettings2 extends EventType {

    public static final LegacyParameter<Boolean> DISABLED_BY_DEFAULT = DataRequestFactory.createDeprecatedRequestWithDefault(Constants.DISABLED_BY_DEFAULT_KEY, Boolean.class, Boolean.FALSE);

    public interface Constants extends EventType.Constants {
        String DISABLED_BY_DEFAULT_KEY = "${25}";
    }

}
