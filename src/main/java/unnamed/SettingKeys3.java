/*
 * Declares two settings requests, each built once, when the class loads, by the parent factory's
 * createDefaultRequest from one of the two key constants in Keys.
 */
package unnamed;

public class SettingKeys3 extends DataRequestFactory {
    public static final ServiceHandler<SharedInstanceHolder> firstSetting = DataRequestFactory.createDefaultRequest(Keys.firstKey);
    public static final ServiceHandler<SharedInstanceHolder> secondSetting = DataRequestFactory.createDefaultRequest(Keys.secondKey);

    public interface Keys {
        public static final String firstKey = "${222}";
        public static final String secondKey = "${223}";
    }
}
