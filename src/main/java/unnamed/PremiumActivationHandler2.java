/*
 * Turns an activation event carrying a NameHolder payload into a silent premium license-key
 * activation task, and posts that task on the event bus. onActivationEvent checks the payload
 * first. It then builds an ActivationRequest from four builders: the key request, the premium
 * limits taken from remote flags, the account email and country, and a descriptor from
 * NotificationChannelInfo. The task also copies the event's type and data.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.regex.Pattern;

public class PremiumActivationHandler2 extends BooleanCommandHandler {
    /**
     * Matches five groups of four word characters joined by hyphens, for example
     * AB12-CD34-EF56-GH78-IJ90.
     */
    public static final Pattern LICENSE_KEY_PATTERN = Pattern.compile("(\\w{4}-){4}\\w{4}");

    /**
     * The key goes in through ParamEncoder under the name "key", and the country code from
     * CountryCodeProvider is added after it.
     */
    public RequestParamsBuilder createActivationRequest(String key) {
        return (new RequestParamsBuilder())
                .setActivationType(ActivationFlow.STANDALONE_LICENSE_ACTIVATION)
                .setKeyType(ActivationType2.LICENSE_KEY)
                .setParams(ParamEncoder.encode("key", key))
                .addParam("country", getModule(CountryCodeProvider.class).getCountryCode());
    }

    /**
     * Both limits are read from RemoteFeatureFlags for the PREMIUM level.
     */
    public ProductDetails buildProductDetails() {
        return new ProductDetails()
                .setLimit(RemoteFeatureFlags.getInstance().getLimitForPlan(LicenseLevel.PREMIUM))
                .setSecondaryLimit(RemoteFeatureFlags.getInstance().getSecondaryLimitForPlan(LicenseLevel.PREMIUM));
    }

    public AppComponents.Builder buildPurchaseTracking() {
        return getComponent(NotificationChannelInfo.class).getDescriptorBuilder();
    }

    /**
     * The email comes from the stored account in AccountHelper, and the country from the same
     * provider used for the request.
     */
    public SearchQueryBuilder buildAccountDetails() {
        return (new SearchQueryBuilder())
                .withEmail(ServiceLocator.getComponent(AccountHelper.class).getStoredAccount())
                .withCountry(getModule(CountryCodeProvider.class).getCountryCode());
    }

    @Handler(
            declaredIn = PropertyKeys.class,
            key = "${925}"
    )
    public void onActivationEvent(ActivationRequest2 event) {
        NameHolder holder;
        // A null event, a null payload, or a payload that is not a NameHolder each log the same
        // warning and post nothing.
        if (event != null && event.getPayload() != null) {
            if (event.getPayload() instanceof NameHolder) {
                holder = (NameHolder) event.getPayload();
            } else {
                MpuStaticInfo.logWarning(this.getClass(), "${656}");
                return;
            }
        } else {
            MpuStaticInfo.logWarning(this.getClass(), "${656}");
            return;
        }

        // The payload's name is used as the license key in the action options.
        ActivationRequest request = (new ActivationRequest.Builder())
                .setActionOptions(this.createActivationRequest(holder.getName()).build())
                .setExtraOption(this.buildProductDetails().build())
                .setMainOption(this.buildAccountDetails().build())
                .setActivationData(this.buildPurchaseTracking().build())
                .build();

        ActivationTask task = new ActivationTask(this.getDestination(), request, LicenseLevel.PREMIUM);
        task.setType(event.getType());
        // The task is marked silent, and the event's type and data are copied onto it before it is
        // posted under START_ACTIVATION.
        task.setSilent(true);
        task.setData(event.getData());
        EventBus2.post(ActivationEvent.START_ACTIVATION, task);
    }


    @Override
    public ModuleType getDestination() {
       return ActivationType3.licenseKeyActivation;
    }

    @Override
    public boolean check() {
        // Returns true in every case.
        return true;
    }
}
