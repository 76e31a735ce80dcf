/*
 * Declares three named tasks made by RequestFactory.createNamed from the keys in PromoKeys, with
 * SharedInstanceHolder as both type arguments. PromoNotification2 posts pinTarget or
 * pinTargetThree from its accept action.
 */
package unnamed;

public class PromoCommands extends RequestFactory {

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> pinTarget = createNamed(PromoKeys.pinTargetKey);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> pinTargetTwo = createNamed(PromoKeys.pinTargetTwoKey);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> pinTargetThree = createNamed(PromoKeys.pinTargetThreeKey);

	// Unique identifiers
	public interface PromoKeys {
		String pinTargetKey = "${596}";
		String pinTargetTwoKey = "${597}";
		String pinTargetThreeKey = "${598}";
	}


}
