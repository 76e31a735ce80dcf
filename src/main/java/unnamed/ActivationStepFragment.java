/*
 * Drives the activation step screen. attachContentFragment sets the title, registers this fragment
 * with EventDispatcher and shows the last known protection state; after that, the annotated
 * handlers react to step changes, association outcomes and license results. A result code of 0
 * navigates to the success destination, and any other code goes through processResult, which picks
 * an error view from the error and result codes. The activationSucceeded flag is seeded by
 * createBundle, read in addListener and written back in removeListener; when it is false, failures
 * navigate away instead of showing a message, unless the error code is 1.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.commongui.gui.common.fragments.FragmentView;
import com.quanorix.framework.commands.Handler;

import java.util.List;

@AnalyticsName("Step 6 - Activation")
public class ActivationStepFragment extends BaseActivationActivity {
    public static final ArgumentKey ANALYTICS_PARAM = ArgumentKey.PARAM_1;
    /**
     * Defaults to true, so without a stored value a failure shows a message rather than navigating
     * to the failure destination.
     */
    public boolean activationSucceeded = true;

    @Handler(declaredIn = FeatureSettings.class, key = "${893}")
    public void onActivationResult(final LicenseResult activationResult) {
        if (0 == activationResult.getResultCode()) {
            preferences.navigate(ActivationPresenter.ACTIVATION_SUCCEEDED);
        } else {
            handleActivationResult(activationResult);
        }
    }

    @Override
    public void addListener(StateReader<ArgumentKey> picker) {
        if (picker.contains(ANALYTICS_PARAM)) {
            // Overwrites the current value only when the key is present; otherwise the earlier
            // value stays.
            activationSucceeded = picker.get(ANALYTICS_PARAM);
        }
    }

    public final void handleActivationResult(final LicenseResult activationResult) {
        processResult(activationResult);
    }

    @Override
    public void removeListener(StateWriter<ArgumentKey> incomingValue) {
        incomingValue.put(ANALYTICS_PARAM, activationSucceeded);
    }

    public void processResult(LicenseResult activationResult) {
        // Buttons are reset before any of the message branches below run.
        setButtons(ThemeStyles.labelStyle, null);

        // Error code 1 takes priority over both the flag and the result code and always shows the
        // generic failure message.
        if (1L == activationResult.getErrorCode()) {
            showResultMessage(ResourceIds5.activationFailedTitle, ResourceIds5.activationFailedMessage);
        } else if (activationSucceeded) {
            // Hex text of the error code shown with the message, for example an error code of 255
            // becomes "ff".
            String hexCode = Long.toHexString(activationResult.getErrorCode());

            switch (activationResult.getResultCode()) {
                case 20:
                    showSecurityRiskWithTime(ResourceIds5.activationErrorTitle, ResourceIds5.activationErrorMessage, 0);
                    break;
                case 183: {
                    // For result 183, a positive error code gets its own mapped title and message,
                    // while zero or negative falls back to the security-risk text.
                    if (activationResult.getErrorCode() > 0) {
                        showSecurityRiskWithMessage(ErrorCodes.getTitleRes(activationResult.getErrorCode()),
                                ErrorCodes.getMessageRes(activationResult.getErrorCode()),
                                hexCode);

                    } else {
                        showSecurityRiskWithTime(ResourceIds5.securityRiskTitle, ResourceIds5.securityRiskMessage, 0);
                    }

                    break;
                }
                default:
                    showSecurityRiskWithMessage(ErrorCodes.getTitleRes(activationResult.getErrorCode()),
                            ErrorCodes.getMessageRes(activationResult.getErrorCode()),
                            hexCode);
                    break;

            }
        } else {
            // Reached only when activationSucceeded is false and the error code is not 1.
            preferences.navigate(ActivationPresenter.ACTIVATION_FAILED);
        }
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${898}")
    public void onStepChanged(ActivationState state) {
        switch (state) {
            case VERIFYING: {
                updateInfo(ResourceIds5.verifyingText, ResourceIds5.stepDescription);
                break;
            }
            case ASSOCIATION: {
                updateInfo(ResourceIds5.associationText, ResourceIds5.stepDescription);
                break;
            }
            case ACTIVATION: {
                updateInfo(ResourceIds5.activationText, ResourceIds5.stepDescription);
                break;
            }
            case GET_LICENSE:
                updateInfo(ResourceIds5.getLicenseText, ResourceIds5.stepDescription);
                break;
            default:
                updateInfo(ResourceIds5.defaultStateText, ResourceIds5.stepDescription);
                break;
        }
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${900}")
    public void onAssociationDone(List devices) {
        preferences.navigate(FeatureFlags.openLicenseTypeAttributes);
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${899}")
    public void onAssociationFailed(List result) {
        preferences.navigate(FeatureFlags.openRegistrationAttributes);
    }

    @Override
    public void attachContentFragment(FragmentView statefulView) {
        super.attachContentFragment(statefulView);
        setTitleResource(ResourceIds5.activationTitle);

        EventDispatcher.register(this);

        // Shows the current step right away from the dispatcher's last value instead of waiting
        // for the next step event.
        onStepChanged(EventDispatcher.getLastValue(SecuritySettings.protectionStateKey));
    }

    public static StateWriter<ArgumentKey> createBundle(ScanSettings licensingNF) {
        return new StateWriter<ArgumentKey>()
                .put(ANALYTICS_PARAM, licensingNF.isCancelable());
    }
}
