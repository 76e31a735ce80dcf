/*
 * Declares shared request handles keyed by placeholder strings: a list parameter and a flag
 * parameter with defaults of null and false, and three data requests typed to
 * SharedInstanceHolder. The key strings live in Keys, which extends the event name constants.
 */
package unnamed;

import java.util.List;

public class SettingsRegistry extends EventType {
    public static final LegacyParameter<List> LIST_SETTING = DataRequestFactory.createDeprecatedRequestWithDefault(Keys.LIST_KEY, List.class, null);
    public static final LegacyParameter<Boolean> FLAG_SETTING = DataRequestFactory.createDeprecatedRequestWithDefault(Keys.FLAG_KEY, Boolean.class, false);

    public static final ServiceHandler<SharedInstanceHolder> FIRST_SETTING = DataRequestFactory.createDataRequest(Keys.FIRST_KEY, SharedInstanceHolder.class);
    public static final ServiceHandler<SharedInstanceHolder> SECOND_SETTING = DataRequestFactory.createDataRequest(Keys.SECOND_KEY, SharedInstanceHolder.class);
    public static final ServiceHandler<SharedInstanceHolder> THIRD_SETTING = DataRequestFactory.createDataRequest(Keys.THIRD_KEY, SharedInstanceHolder.class);

    public interface Keys extends EventType.EventNames {
        String LIST_KEY = "${304}";
        String HIDDEN_KEY = "${305}";
        String FLAG_KEY = "${306}";
        String FIRST_KEY = "${307}";
        String SECOND_KEY = "${308}";
        String THIRD_KEY = "${309}";
    }
}
