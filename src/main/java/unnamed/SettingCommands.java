/*
 * Declares four setting requests as static ServiceHandler constants keyed by SettingKeys. Two are
 * default requests typed with SharedInstanceHolder. The other two are data requests whose type
 * follows the class passed in: Boolean and String.
 */
package unnamed;

public class SettingCommands extends DataRequestFactory {

	public static final ServiceHandler<SharedInstanceHolder> pinSetting = createDefaultRequest(SettingKeys.pinSettingKey);

	public static final ServiceHandler<SharedInstanceHolder> pinSettingTwo = createDefaultRequest(SettingKeys.pinSettingTwoKey);

	public static final ServiceHandler<Boolean> booleanSetting = createDataRequest(SettingKeys.booleanSettingKey, Boolean.class);

	public static final ServiceHandler<String> stringSetting = createDataRequest(SettingKeys.stringSettingKey, String.class);

	// Unique identifiers
	public interface SettingKeys {
		String pinSettingKey = "${14}";
		String pinSettingTwoKey = "${15}";
		String booleanSettingKey = "${16}";
		String stringSettingKey = "${17}";
	}

}
