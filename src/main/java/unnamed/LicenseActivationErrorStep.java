/*
 * When the page is shown, reads the step's data as a license result, puts its result code and
 * error code into a bundle, and navigates to the general activation error screen with that bundle.
 */
package unnamed;

import android.os.Bundle;

public class LicenseActivationErrorStep extends AnalyticsStep {
    @Override // unnamed.AnalyticsStep
    public void onPageShown() {
        super.onPageShown();
        unnamed.LicenseResult licenseResult = (unnamed.LicenseResult) getData();
        Bundle bundle = new Bundle();
        if (licenseResult != null) {
            bundle.putInt("BUNDLE_KEY_ACTIVATION_RESULT_CODE", licenseResult.getResultCode());
            bundle.putLong("BUNDLE_KEY_ACTIVATION_DEXTER_ERROR", licenseResult.getErrorCode());
        } else {
            // With no result, the navigator's current state is logged and navigation still
            // happens, with an empty bundle.
            ActivityLogger.getInstance().getLogger(LicenseActivationErrorStep.class).error("LicenseKeyActivationErrorStep resultCodes null\n" + getNavigator().getState().getValue().toString());
        }
        navigateWithArguments("ID_GENERAL_ACTIVATION_ERROR", bundle);
    }
}
