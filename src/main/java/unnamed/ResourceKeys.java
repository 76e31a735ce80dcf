package unnamed;

/**
 * KEY_n and Keys.VALUE_n must hold the same strings, so lookups by string name match the defined
 * keys.
 */
public class ResourceKeys extends KeyRegistry {
	public static final KeyDefinition<SharedInstanceHolder, SharedInstanceHolder> KEY_1 = KeyRegistry.define("${340}");
	public static final KeyDefinition<SharedInstanceHolder, SharedInstanceHolder> KEY_2 = KeyRegistry.define("${341}");
	public static final KeyDefinition<SharedInstanceHolder, SharedInstanceHolder> KEY_3 = KeyRegistry.define("${342}");
	public static final KeyDefinition<SharedInstanceHolder, SharedInstanceHolder> KEY_4 = KeyRegistry.define("${343}");
	public static final KeyDefinition<SharedInstanceHolder, SharedInstanceHolder> KEY_5 = KeyRegistry.define("${344}");

	public static interface Keys {
		String VALUE_1 = "${340}";
		String VALUE_2 = "${341}";
		String VALUE_3 = "${342}";
		String VALUE_4 = "${343}";
		String VALUE_5 = "${344}";
	}
}
