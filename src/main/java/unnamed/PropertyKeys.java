/*
 * Declares named tasks, each made by RequestFactory from one key string in KeyNames. The Class
 * argument of createWithResult sets the second type argument of LegacyParamTask, and that of
 * createWithParams sets the first. createNamed takes no Class and uses SharedInstanceHolder for
 * both type arguments.
 */
package unnamed;

public class PropertyKeys extends RequestFactory {

	/**
	 * The keys are compile-time constants, so they are ready before the static task fields below
	 * are created.
	 */
	public interface KeyNames {
		String BOOLEAN_KEY = "${919}";
		String ACTIVATION_REQUEST_KEY = "${920}";
		String ACTION_KEY_C = "${921}";
		String ACTION_KEY_D = "${922}";
		String ACTION_KEY_E = "${923}";
		String ACTION_KEY_F = "${924}";
		String ACTION_KEY_G = "${925}";
		String ACTION_KEY_H = "${926}";
		String ACTION_KEY_I = "${927}";
	}

	/**
	 * The only task here whose second type argument is Boolean rather than SharedInstanceHolder.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, Boolean> BOOLEAN_SETTING = RequestFactory.createWithResult(KeyNames.BOOLEAN_KEY, Boolean.class);

	/**
	 * Same form as ACTION_SETTING_E through ACTION_SETTING_I, which all take ActivationRequest2 as
	 * their first type argument.
	 */
	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTIVATION_REQUEST_SETTING = RequestFactory.createWithParams(KeyNames.ACTIVATION_REQUEST_KEY, ActivationRequest2.class);

	/**
	 * ACTION_SETTING_C and ACTION_SETTING_D take only a key, with no Class argument.
	 */
	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> ACTION_SETTING_C = RequestFactory.createNamed(KeyNames.ACTION_KEY_C);

	public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> ACTION_SETTING_D = RequestFactory.createNamed(KeyNames.ACTION_KEY_D);

	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTION_SETTING_E = RequestFactory.createWithParams(KeyNames.ACTION_KEY_E, ActivationRequest2.class);

	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTION_SETTING_F = RequestFactory.createWithParams(KeyNames.ACTION_KEY_F, ActivationRequest2.class);

	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTION_SETTING_G = RequestFactory.createWithParams(KeyNames.ACTION_KEY_G, ActivationRequest2.class);

	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTION_SETTING_H = RequestFactory.createWithParams(KeyNames.ACTION_KEY_H, ActivationRequest2.class);

	public static final LegacyParamTask<ActivationRequest2, SharedInstanceHolder> ACTION_SETTING_I = RequestFactory.createWithParams(KeyNames.ACTION_KEY_I, ActivationRequest2.class);

}
