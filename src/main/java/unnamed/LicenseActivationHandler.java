/*
 * Turns an activation command into an ActivationTask and posts it on EventBus2 as
 * ACTIVATE_LICENSE. onActivationCommand builds an ActivationRequest from four builders: request
 * parameters with activation mode and country, plan limits from RemoteFeatureFlags, device info
 * from the stored account and country, and a status source from NotificationChannelInfo. It then
 * copies key, user name, password and device name from the command onto the task.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class LicenseActivationHandler extends BooleanCommandHandler {

    public RequestParamsBuilder configureActivationRequest() {
        // The mode becomes AUTOMATIC_WITH_TRIAL only when the trial config reports a trial
        // available; otherwise it stays AUTOMATIC.
        ActivationType2 activationType = ActivationType2.AUTOMATIC;
        if (getFeature(TrialSubscriptionConfig.class).isTrialAvailable()) {
            activationType = ActivationType2.AUTOMATIC_WITH_TRIAL;
        }
        return new RequestParamsBuilder()
                .setActionType(ActivationType.STANDALONE_LICENSE_ACTIVATION)
                .setActivationMode(activationType)
                .putParam("country", getProvider(CountryCodeProvider.class).getCountryCode());
    }

    public ProductFilter createProductFilter() {
        // Limits are read separately for PREMIUM and FREE, each with a primary and a secondary
        // value.
        return new ProductFilter()
                .setPremiumLimit(RemoteFeatureFlags.getInstance().getLimitForPlan(LicenseLevel.PREMIUM))
                .setPremiumSecondaryLimit(RemoteFeatureFlags.getInstance().getSecondaryLimitForPlan(LicenseLevel.PREMIUM))
                .setFreeLimit(RemoteFeatureFlags.getInstance().getLimitForPlan(LicenseLevel.FREE))
                .setFreeSecondaryLimit(RemoteFeatureFlags.getInstance().getSecondaryLimitForPlan(LicenseLevel.FREE));
    }

    public AppComponents.Builder createStatusSource() {
        return getService(NotificationChannelInfo.class).createBuilder();
    }

    public SearchQueryBuilder createDeviceInfo() {
        return new SearchQueryBuilder()
                .setAccount(ServiceLocator.getComponent(AccountHelper.class).getStoredAccount())
                .setCountry(getProvider(CountryCodeProvider.class).getCountryCode());
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${920}")
    public void onActivationCommand(ActivationRequest2 request) {
        // A null command builds nothing and is only logged.
        if (request != null) {
            // Only a LabeledValue source contributes its value; any other source, or none, gives
            // null.
            ActivationRequest activationRequest = new ActivationRequest.ActivationRequestBuilder()
                    .setRequestParams(configureActivationRequest().build())
                    .setProductFilter(createProductFilter().build())
                    .setDeviceInfo(createDeviceInfo().build())
                    .setStatusSource(createStatusSource().build())
                    .setSourceValue(request.getSource() instanceof LabeledValue ? ((LabeledValue) request.getSource()).getValue() : null)
                    .build();

            // The task takes this handler's own module type, ActivationType3.automaticActivation.
            ActivationTask activationTask = new ActivationTask(getModuleType(), activationRequest);
            activationTask.setStatisticsEnabled(isStatisticsEnabled());
            activationTask.setActivationKey(request.getActivationKey());
            activationTask.setUserName(request.getUserName());
            activationTask.setPassword(request.getPassword());
            activationTask.setDeviceName(request.getDeviceName());

            EventBus2.post(ActivationEvent.ACTIVATE_LICENSE, activationTask);

        } else {
            Logger2.logDebug(getClass(), "${648}");
        }
    }

    public boolean isStatisticsEnabled() {
        return LicenseInfo3.isStatisticsAllowed();
    }

    @Override
    public boolean isCommandEnabled() {
        // Reports enabled whatever the license or configuration state.
        return true;
    }

    @Override
    public ModuleType getModuleType() {
        return ActivationType3.automaticActivation;
    }
}
