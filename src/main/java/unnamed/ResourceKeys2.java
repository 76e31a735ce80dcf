/*
 * Declares three static task constants, each built by the inherited createNamed from its matching
 * string in Keys, so constants and keys must stay paired.
 */
package unnamed;

public class ResourceKeys2 extends RequestFactory {

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> firstKey  
			= createNamed(Keys.firstKey);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> secondKey  
			= createNamed(Keys.secondKey);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> thirdKey  
			= createNamed(Keys.thirdKey);

	public interface Keys {

		String firstKey = "${1248}";

		String secondKey = "${1249}";

		String thirdKey = "${1250}";
	}
}
