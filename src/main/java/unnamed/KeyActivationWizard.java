/*
 * Activation step that starts a license-key activation from the step's data and routes activation
 * errors. startActivation keeps the entered key for later error reporting, moves to the
 * activation-progress step and then launches the activation flow. onActivationError completes with
 * code 12 plus key details for three specific error codes, and with -2 otherwise.
 */
package unnamed;

import android.os.Bundle;

public class KeyActivationWizard extends ActivationFragment2 {
    public String licenseKeyInput = "";

    @Override
    public void startActivation() {
        // A null holder logs an error and starts nothing; data of another type would throw
        // ClassCastException.
        NameHolder holder = (NameHolder) getData();

        if (holder != null) {
            licenseKeyInput = holder.getName();

            Bundle args = new Bundle();
            args.putInt("BUNDLE_KEY_RUNNING_PROCESS_TYPE", 102);
            navigate("ID_ACTIVATION_STEP", args);

            ActivationRequest2 activationRequest = new ActivationRequest2(
                    ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, holder, "Wizard key activation");
            startActivationFlow(PropertyKeys.ACTIVATION_FLOW, activationRequest);
        } else {
            AppLogger.getLogger().forClass(KeyActivationWizard.class).error("${671}");
        }
    }

    @Override
    public void onActivationError(LicenseResult licenseResult) {
        // Codes are compared as lowercase hex without leading zeros, for example 0x20515001
        // becomes "20515001".
        String resultCode = Long.toHexString(licenseResult.getErrorCode());
        if ("20515001".equals(resultCode)
                || "20515002".equals(resultCode)
                || "20515003".equals(resultCode)) {
            Bundle args = new Bundle();
            args.putLong("BUNDLE_KEY_ACTIVATION_ERROR_RESULT_CODE", licenseResult.getErrorCode());
            args.putString("BUNDLE_KEY_LICENSE_KEY_INPUT", licenseKeyInput);
            complete(12, args);
        } else {
            complete(-2, licenseResult);
        }
    }

}
