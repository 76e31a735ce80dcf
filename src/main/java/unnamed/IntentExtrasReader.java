/*
 * Reads call data from an intent's extras bundle. Both the phone-number lookup and the call-bundle
 * check are delegated to CallHandler.
 */
package unnamed;

import android.content.Intent;

public class IntentExtrasReader extends BaseComponentActivity {
    public String getExtraString(Intent intent) {
        return CallHandler.getPhoneNumberExtra(intent.getExtras());
    }

    public boolean hasExtraFlag(Intent intent) {
        return CallHandler.isCallBundle(intent.getExtras());
    }
}
