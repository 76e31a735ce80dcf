/*
 * Declares ten keyed request tasks, built in declaration order while the class initializes. The
 * string constants in SettingKeyNames repeat, in the same order, the key strings passed to the
 * task constants. createWithResult also binds the class the result is typed as, while createNamed
 * and forName take only the key.
 */
package unnamed;

public class SettingKeys extends RequestFactory {
	public interface SettingKeyNames {
		/**
		 * Each name here must stay equal to the key of its matching task below; changing only one
		 * side breaks the pairing by value.
		 */
		String keyOne = "${133}";
		String keyTwo = "${134}";
		String keyThree = "${135}";
		String keyFour = "${136}";
		String keyFive = "${137}";
		String keySix = "${138}";
		String keySeven = "${139}";
		String keyEight = "${140}";
		String keyNine = "${141}";
		String keyTen = "${142}";
	}
	/**
	 * The class passed to createWithResult matches the second type parameter, here SettingValue.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, SettingValue> settingValueKey = createWithResult("${133}", SettingValue.class);
	public static final LegacyParamTask<SharedInstanceHolder, ScanStateController.ScanMode> configGroupKey = createWithResult("${134}", ScanStateController.ScanMode.class);
	/**
	 * This key uses createNamed, while the last four use forName; either way the result type is
	 * SharedInstanceHolder.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> stringKey = createNamed("${135}");
	public static final LegacyParamTask<SharedInstanceHolder, Boolean> booleanKey = createWithResult("${136}", Boolean.class);
	public static final LegacyParamTask<SharedInstanceHolder, ThreatType.ScanStatus> connectionStateKey = createWithResult("${137}", ThreatType.ScanStatus.class);
	public static final LegacyParamTask<SharedInstanceHolder, DurationSetting> durationKey = createWithResult("${138}", DurationSetting.class);
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> plainKeyH = forName("${139}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> plainKeyI = forName("${140}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> plainKeyJ = forName("${141}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> plainKeyK = forName("${142}");
}
