/*
 * Three command handlers share one stored setting, CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT,
 * reached through getSecondaryComponent. One clears it to an empty string and shows a toast, one
 * stores a given value, and one reads it back.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

/**
 * Handlers for reading, storing and clearing the saved description text.
 */
public class PasswordSettingsHandler extends BaseCommandHandler {

	@Handler( declaredIn = BaseSettings.class, key = "${1525}" )
	public void onClearRequested( Boolean clear ) {
		// Null and false do nothing; only true shows the toast and clears the text.
		if( clear != null && clear ) {
			getScopedViewModel( AppToastNotifier.class ).show( ResourceIds5.TEXT_CLEARED );
			getSecondaryComponent().setItem( SettingKeys2.CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT, "" );
		}
	}

	@Handler( declaredIn = BaseSettings.class, key = "${1526}" )
	public void setStoredValue( String value ) {
		getSecondaryComponent().setItem( SettingKeys2.CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT, value );
	}

	@Handler( declaredIn = BaseSettings.class, key = "${1527}" )
	public String getStoredValue() {
		return getSecondaryComponent().getItem( SettingKeys2.CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT );
	}
}
