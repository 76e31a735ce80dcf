/*
 * Declares a deprecated request parameter for MotionState under a fixed key, with
 * MotionState.UNKNOWN as the default.
 */
package unnamed;

public class Settings2 extends DataRequestFactory {

    public static final LegacyParameter<MotionState> statusKey =
            createDeprecatedRequestWithDefault(Keys.key, MotionState.class, MotionState.UNKNOWN);

    public interface Keys {
        String key = "${1253}";
    }
}
