/*
 * Builds the arguments for the license-key entry page when this step is shown, then navigates
 * there.
 */
package unnamed;

import android.os.Bundle;

public class LicenseKeyActivationStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();

        final Bundle extras = new Bundle();
        final Object args = getData();
        // When the step data is a Bundle, its error result code and typed key are copied across;
        // Bundle returns 0 from getLong and null from getString for an absent key.
        if (args instanceof Bundle) {
            final Bundle bundle = (Bundle) args;
            // Copy from activation bundle.
            extras.putLong("BUNDLE_KEY_ACTIVATION_ERROR_RESULT_CODE",
                           bundle.getLong("BUNDLE_KEY_ACTIVATION_ERROR_RESULT_CODE"));
            extras.putString("BUNDLE_KEY_LICENSE_KEY_INPUT",
                             bundle.getString("BUNDLE_KEY_LICENSE_KEY_INPUT"));
        } else {
            // Otherwise the flag is true only when this settings value and the repository's active
            // state are both true.
            final boolean myEsetFlowEnabled = this.getSettingsComponent(ComponentHolder3.class)
                                                 .resolve(SettingsKeys.booleanFalseSetting12)
                                                 .booleanValue();
            final boolean isActive = getRepository(LogStateSource.class).isActive();
            boolean isInMyEsetFlow = myEsetFlowEnabled && isActive;
            extras.putBoolean("BUNDLE_KEY_IS_IN_MY_ESET_FLOW", isInMyEsetFlow);
        }
        // Runs after super.onPageShown and with whichever extras the branch above filled.
        navigateWithArguments("ID_LICENSE_KEY_ACTIVATION_ENTER_KEY", extras);
    }
}
