/*
 * Declares one Boolean setting descriptor, built by RequestFactory from the single key declared in
 * PreferenceKeys.
 */
package unnamed;

public class PreferenceHolder extends BaseSettings
{
	public interface PreferenceKeys extends CommonSettings.KeyNames
	{
		String SETTING_KEY = "${26}";
	}

	public static final SettingDescriptor<Boolean, SharedInstanceHolder> BOOLEAN_SETTING =
			RequestFactory.createWithParams(PreferenceKeys.SETTING_KEY, Boolean.class);
}
