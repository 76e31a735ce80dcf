/*
 * Handles seat-ID problems by triggering activation. A module error from this handler's own
 * target, with a code in handledEventIds, becomes an automatic-activation command. A lost-seat-ID
 * request checks the stored ECP_SEAT_ID: if it is blank, the handler logs an analytics event and
 * re-activates through handleLostSeatId. If the seat ID is present, the request is turned into a
 * premium ActivationTask posted on the command bus.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class LostSeatIdHandler extends BooleanCommandHandler {

    /**
     * Error codes that trigger re-activation, matched by a linear search in isHandledEventId.
     */
    public static final long[] handledEventIds = {542220289, 542220290, 542220291, 542220292};

    @Override
    public ModuleType getTarget() {
        return ActivationType3.seatIdRepair;
    }

    @Override
    public boolean check() {
        return true;
    }

    @Handler(declaredIn = ModuleErrorEvents.class, key = "${1466}")
    private void onSeatIdEvent(ModuleError event) {
        if (event.getModuleType() == getTarget() && isHandledEventId(event.getDetails().getCode())) {
            EventBus2.sendCommand(ActivationType3.automaticActivation, PropertyKeys.ACTIVATION, new ActivationRequest2(event.getSource()));
        }
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${927}")
    private void onLostSeatIdRequest(ActivationRequest2 eventData) {
        // An unset value counts as blank. On this path eventData must be non-null, because
        // handleLostSeatId dereferences it.
        if (StringUtils.isBlank(getConfiguration().getValue(SettingKeys2.ECP_SEAT_ID))) {
            getModule(AnalyticsLogger2.class).logEvent(AnalyticsEventType.LOST_SEAT_ID_REPAIR, "Lost SEAT_ID repaired. License: " + getModule(LicenseInfo4.class).getLicense().getId());
            handleLostSeatId(eventData);
        } else if (eventData == null) {
            Logger2.logDebug(LostSeatIdHandler.class, "${654}");
        } else {
            ActivationTask activationTask = new ActivationTask(getTarget(), new ActivationRequest(), LicenseLevel.PREMIUM);
            // A missing or non-Boolean option defaults to false.
            if (eventData.getOption() == null || !(eventData.getOption() instanceof Boolean)) {
                activationTask.setOption(false);
            } else {
                activationTask.setOption((Boolean) eventData.getOption());
            }
            activationTask.setSource(eventData.getSource());
            activationTask.setReason(eventData.getReason());
            getCommandBus().postEvent(ActivationEvent.ACTIVATE, activationTask);
        }
    }

    public final void handleLostSeatId(ActivationRequest2 loginData) {
        StringPair2 credentials = getModule(LicenseInfo4.class).getCredentials();
        StringBuilder sb = new StringBuilder();
        // Appends " handleLostSeatId" to the existing reason, so a null reason becomes "
        // handleLostSeatId" with its leading space.
        sb.append(loginData.getReason() == null ? "" : loginData.getReason());
        sb.append(" handleLostSeatId");
        loginData.setReason(sb.toString());
        // Upgrade activation with the stored credentials is used only for account-based licenses
        // where both parts are non-blank. Otherwise automatic activation is sent with null
        // credentials.
        if (getModule(LicenseInfo4.class).isAccountBased() && !StringUtils.isBlank(credentials.getFirst()) && !StringUtils.isBlank(credentials.getSecond())) {
            getCommandBus().sendCommand(ActivationType3.licenseUpgradeActivation, PropertyKeys.LICENSE_UPGRADE_ACTIVATION, new ActivationRequest2(loginData.getSource(), credentials, loginData.getReason()));
        } else {
            getCommandBus().sendCommand(ActivationType3.automaticActivation, PropertyKeys.ACTIVATION, new ActivationRequest2(loginData.getSource(), null, loginData.getReason()));
        }
    }

    public final boolean isHandledEventId(long eventId) {
        for (long handledId : handledEventIds) {
            if (handledId == eventId) {
                return true;
            }
        }
        return false;
    }
}
