/*
 * Runs one license activation request at a time and publishes its result through a LiveData; the
 * other methods post fixed events or query license state through EventBus. startActivation creates
 * a request only when none is pending, and the callback delivers the result and then clears the
 * task so a later call can start a new one.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ActivationViewModel extends BaseComponentActivity {
    public RequestPresenter activationTask;
    public ResultLiveData<LicenseResult> resultData = new ResultLiveData<>();

    /**
     * Static accessors used by the anonymous result callback in startActivation.
     */
    public static ResultLiveData getResultData(ActivationViewModel model) {
        return model.resultData;
    }

    public static RequestPresenter setActivationTask(ActivationViewModel model, RequestPresenter task) {
        model.activationTask = task;
        return task;
    }

    public void sendCodeEvent(String code) {
        EventBus.sendValue(SettingKeys.FIFTH_SETTING, code);
    }

    public void sendStartEvent() {
        EventBus.post(ActivationActions.ussdActivation, PropertyKeys.ACTIVATION_SCREEN, null);
    }

    public void sendStopEvent() {
        EventBus.post(ActivationActions.customizationActivationInfoLink, PropertyKeys.ACTIVATION_SCREEN, null);
    }

    public void sendFirstEvent() {
        EventBus.send(SettingKeys.FIRST_SETTING);
    }

    public void sendSecondEvent() {
        EventBus.send(SettingKeys.FOURTH_SETTING);
    }

    public void sendThirdEvent() {
        EventBus.send(SettingKeys.THIRD_SETTING);
    }

    public LiveData<LicenseResult> getResult() {
        return this.resultData;
    }

    public LicenseState getLicenseInfo() {
        // The bus result is cast to LicenseState, so any other result type throws
        // ClassCastException.
        return (LicenseState) EventBus.send(LicenseCommands.licenseState).getResult();
    }

    public void startActivation() {
        startActivation(null);
    }

    public void startActivation(String otpInfo) {
        // While a request is pending, further calls are ignored, including their otpInfo.
        if (activationTask == null) {
            activationTask = new RequestPresenter(EventType.recordEvent, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, null, otpInfo));

            activationTask.createPending().setCallback(new ResultListener<LicenseResult>() {
                @Override
                public void onResult(LicenseResult result) {
                    ActivationViewModel.getResultData(ActivationViewModel.this).deliver(result);
                    // Cleared after delivery, so the result is published before a new activation
                    // can begin.
                    ActivationViewModel.setActivationTask(ActivationViewModel.this, null);
                }
            });
        }
    }
}
