/*
 * Handles licence-upgrade activation for its module type. Upgrade results whose code is in
 * upgradeIds dispatch a new activation request, and code 1 schedules a retry. Activation requests
 * use stored credentials when present, building an ActivationTask posted on the event bus; without
 * credentials the request goes to the automatic-activation module, but only for a valid account
 * e-mail.
 */
package unnamed;

import android.util.Pair;

import com.quanorix.framework.commands.Handler;

public class LicenseActivationHandler2 extends BooleanCommandHandler {
    /**
     * Result codes that trigger an immediate request; matched by isUpgradeId with a linear scan.
     */
    public static final long[] upgradeIds = new long[]{
            542199810,
            542199811,
            542199820
    };

    @Override
    public ModuleType getModuleType() {
        return ActivationType3.licenseUpgradeActivation;
    }

    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1466}")
    private void onUpgradeEvent(ReferralCodeResult pResult) {
        // Results aimed at other module types are ignored, as are codes that are neither listed
        // nor 1.
        if (pResult.getTarget() == getModuleType()) {
            if (isUpgradeId(pResult.getResult().getCode())) {
                dispatchRequest(new ActivationRequest2(pResult.getRequestType()));
            } else if (pResult.getResult().getCode() == 1) {
                scheduleUpgradeTask();
            }
        }
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${926}")
    private void onActivationRequest(ActivationRequest2 pRequest) {
        if (LicenseInfo3.hasCredentials()) {
            StringPair2 emailPasswordPair = LicenseInfo3.getCredentials();
            activateLicense(new ActivationRequest2(pRequest.getType(), emailPasswordPair));
        } else {
            dispatchRequest(pRequest);
        }
    }

    private void retryActivation() {
        // Uses a default ActivationRequest2, so its type is whatever that constructor sets, and
        // credentials are looked up afresh.
        onActivationRequest(new ActivationRequest2());
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${924}")
    public void activateLicense(ActivationRequest2 pRequest) {
        // Only a StringPair2 payload is accepted; a null request, a null payload or another
        // payload type just logs a debug message.
        if (pRequest != null && pRequest.getPayload() != null && pRequest.getPayload() instanceof StringPair2) {
            StringPair2 emailPassword = (StringPair2) pRequest.getPayload();
            // The pair's first value is sent as uname and the second as passwd, together with the
            // country code and device activation data.
            ActivationRequest request = new ActivationRequest.ActivationRequestBuilder()
                    .setActionOptions(new RequestParamsBuilder()
                            .setActionType(ActivationType.STANDALONE_LICENSE_ACTIVATION)
                            .setSubtype(ActivationType2.UP_ACTIVATION)
                            .setParameters(ParamEncoder.encode(
                                    new Pair<>("uname", emailPassword.getFirst()),
                                    new Pair<>("passwd", emailPassword.getSecond()))
                            )
                            .addParameter("country", getService(CountryCodeProvider.class).getCountryCode())
                            .build()
                    )
                    .setActivationData(getFeature(NotificationChannelInfo.class).createBuilder().build())
                    .build();
            ActivationTask task = new ActivationTask(getModuleType(), request, LicenseLevel.PREMIUM);
            task.setSource(LicenseInfo3.getSource());
            task.setRequestType(pRequest.getType());

            EventBus2.post(LicenseEvent.ACTIVATION_REQUEST, task);
        } else {
            Logger2.logDebug(LicenseActivationHandler2.class, "${663}");
        }
    }

    public final void dispatchRequest(ActivationRequest2 pRequest) {
        String mAccount = Modules.get(AccountSettings.class).getStoredAccount();
        // Without a valid e-mail the request is dropped; the debug message is written only while a
        // licence is activated or activating.
        if (!StringUtils.isValidEmail(mAccount)) {
            // Without a valid account e-mail no request is dispatched
            if (LicenseInfo3.isActivated() || LicenseInfo3.isActivating()) {
                Logger2.logDebug(LicenseActivationHandler2.class, "${664}");
            }
        } else {
            EventBus2.postTo(ActivationType3.automaticActivation, PropertyKeys.ACTIVATION_REQUEST_KEY, pRequest);
        }
    }

    public final void scheduleUpgradeTask() {
        // The task runs retryActivation, which re-enters onActivationRequest; the two numbers and
        // the tag are passed to the scheduler as they stand.
        Scheduler.get(ExternalModule.class).schedule(() -> retryActivation(),
                0, 34, ErrorMessages.tagFor(LicenseActivationHandler2.class, "UPGVIRT"));
    }

    public final boolean isUpgradeId(long pId) {
        for (long id : upgradeIds) {
            if (id == pId) {
                return true;
            }
        }

        return false;
    }
}
