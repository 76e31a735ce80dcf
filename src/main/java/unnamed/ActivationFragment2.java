/*
 * Runs a license activation request when the page is shown and turns its result into a step
 * completion code. startActivation navigates and builds a frontend activation config.
 * startActivationRequest keeps a single pending request in activationRequest and subscribes to its
 * result. onActivationResult clears that request before mapping the result to complete, and handle
 * also drops any pending request.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivationFragment2 extends AnalyticsStep {

    public PendingResultHolder<LicenseResult> activationRequest;

    public void startActivationFlow(LegacyParamTask displayMode, @NonNull ActivationRequest2 flowConfig) {
        startActivationRequest(null, displayMode, flowConfig);
    }

    public void startActivationRequest(@Nullable ModuleType moduleType, LegacyParamTask displayMode, @NonNull ActivationRequest2 activationConfig) {
        // Only one request is kept at a time, so a previous one is cancelled before its holder is
        // replaced.
        if (null != activationRequest) {
            cancelPendingRequest();
        }
        activationRequest = new RequestPresenter(moduleType, displayMode, activationConfig);
        activationRequest.getResultEvent().subscribe(new ResultListener<LicenseResult>() {

            @Override
            public void onResult(LicenseResult licenseResult) {
                onActivationResult(licenseResult);
            }
        });
    }

    public final void cancelPendingRequest() {
        if (null != activationRequest) {
            activationRequest.cancel();
            activationRequest = null;
        }
    }

    public void onActivationError(LicenseResult licenseResult) {
        cancelPendingRequest();
        complete(-2, licenseResult);
    }

    public final void reportLicenseLeaked() {
        getComponent(AnalyticsLogger2.class).reportLicenseState(LicenseState.LICENSE_STATE_LEAKED);
    }

    public void onActivationResult(LicenseResult licenseResult) {
        cancelPendingRequest();
        // Results map as follows: 0 gives -1 with no payload, 200 gives -3, and 20 on SDK 29 or
        // newer gives -4. One specific error code reports the leaked state and then gives 9 with
        // the result. Anything else gives -2 with the result.
        if (licenseResult.getResultCode() == 0) {
            complete(-1, null);
        } else if (licenseResult.getResultCode() == 200) {
            complete(-3, null);
        } else if (licenseResult.getResultCode() == 20 && FileUtils2.isSdkAtLeast(29)) {
            cancelPendingRequest();
            complete(-4, null);
        } else if (licenseResult.getErrorCode() == 542199840L) {
            reportLicenseLeaked();
            complete(9, licenseResult);
        } else {
            onActivationError(licenseResult);
        }
    }

    public void startActivation() {
        navigate("ID_ACTIVATION_STEP");
        ActivationRequest2 activationFlowConfig = new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION);
        startActivationFlow(EventType.recordEvent, activationFlowConfig);
    }

    @Override
    public void handle(int reason, @Nullable Object errorSpec) {
        // Drops the pending request before the superclass handles the reason.
        cancelPendingRequest();
        super.handle(reason, errorSpec);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        startActivation();
    }
}
