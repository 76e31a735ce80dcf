/*
 * Declares five named request keys created through RequestFactory, each with a matching string
 * constant in Keys. The strings passed for KEY_1 through KEY_5 equal VALUE_1 through VALUE_5 in
 * the same order, so the two lists have to be changed together.
 */
package unnamed;

public class ResourceKeys extends KeyRegistry {
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_1 = RequestFactory.createNamed("${340}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_2 = RequestFactory.createNamed("${341}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_3 = RequestFactory.createNamed("${342}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_4 = RequestFactory.createNamed("${343}");
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_5 = RequestFactory.createNamed("${344}");

	public static interface Keys {
		String VALUE_1 = "${340}";
		String VALUE_2 = "${341}";
		String VALUE_3 = "${342}";
		String VALUE_4 = "${343}";
		String VALUE_5 = "${344}";
	}
}
