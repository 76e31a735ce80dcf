/*
 * Activates a store subscription purchase with the licensing backend and reports the outcome.
 * onPurchaseActivated takes the Purchase from the request payload, snapshots the current license,
 * builds the activation request and dispatches it under this handler's command id;
 * onPurchaseResult picks up the reply carrying that id and reports success, reports an order error
 * or schedules a retry. While a request is in flight the purchase field stays set, which hides the
 * activation offer in shouldShowActivation.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.quanorix.activationcore.newlicensing.modules.gpbilling.workers.GpSubscriptionActivationRetryWorker;
import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.framework.commands.Handler;

import java.util.concurrent.TimeUnit;

public class GpSubscriptionActivation extends BooleanCommandHandler implements LegacyWizardStep
{
    /**
     * Non-null from dispatch until the matching result arrives; hasPendingPurchase and
     * shouldShowActivation test it.
     */
    public Purchase purchase;
    /**
     * License as it was before activation, handed to the reporter after success.
     */
    public LicenseData billingData;

    @Override
    public Class<? extends LegacyWizardStep> getStepClass()
    {
        return GpSubscriptionActivation.class;
    }

    /**
     * Combines the transaction details (order id, stored account, device id hash, original JSON
     * and signature), premium plan limits from remote config, an account and country query, and
     * the notification provider.
     */
    public final ActivationRequest buildActivationRequest(Purchase purchase)
    {
        LimitOptionsBuilder options = new LimitOptionsBuilder();

        // The same stored account fills the user_id attribute and the query's email.
        String accoundId = getComponent(AccountHelper.class).getStoredAccount();
        ActivationRequest.ActivationRequestBuilder builder = new ActivationRequest.ActivationRequestBuilder();
        builder.setActionOptions(new RequestParamsBuilder()
                .setActionType(ActivationType.APP_MARKET_LICENSE_ACTIVATION)
                .setActivationSource(ActivationType2.APP_MARKET)
                .setPayload(MessageFactory2.createSingle("app_market_transaction")
                        .setAttributeValue("id", purchase.getOrderId())
                        .setAttributeValue("user_id", accoundId)
                        .setAttributeValue("device_id", getService(DeviceInfo.class).getDeviceIdHash())
                        .setAttributeValue("ticket", purchase.getOriginalJson())
                        .setAttributeValue("signature", purchase.getSignature()))
                .build());
        builder.setExtraOption(options
                .setLimit(RemoteConfig.getInstance().getLimitForPlan(LicenseLevel.PREMIUM))
                .setSecondaryLimit(RemoteConfig.getInstance().getSecondaryLimitForPlan(LicenseLevel.PREMIUM))
                .build());
        builder.setMainOption(new SearchQueryBuilder()
                .withEmail(accoundId)
                .withCountry(getService(CountryCodeProvider.class).getCountryCode()).build());
        builder.setActivationData(new AppComponents.Builder()
                .setProvider(getModule(NotificationChannelInfo.class).getProvider())
                .build());
        return builder.build();
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1466}")
    private void onPurchaseResult(ReferralCodeResult result)
    {
        // Replies to other commands reach this handler too and are ignored.
        if (result.getSenderId() == getCommandId())
        {
            if (result.getResult().getStatus() == 0)
            {
                PurchaseReporter.reportActivation(this.purchase);
                PurchaseReporter.reportFishyResult(this.purchase, this.billingData, getOrigin());
                purchase = null;
            }
            else
            {
                long responseCode = result.getResult().getErrorCode();
                // These two codes are reported as order errors without a retry; any other failure
                // code queues a retry.
                if (542199810L != responseCode && 542199820L != responseCode)
                {
                    scheduleActivationRetry();
                }
                else
                {
                    if (null != purchase)
                    {
                        purchase.getOrderId();
                    }
                    PurchaseReporter.reportOrderError(this.purchase, responseCode);
                }

                // Cleared on both failure branches, as on success.
                purchase = null;
            }
        }
    }

    public final boolean isSubscriptionExpiringSoon()
    {
        // True when the time left until expiry is at most trialDays days; if trialDays were 7 the
        // bound is 604,800,000 ms, so 3 days left gives true, 10 days false, and an already
        // expired license, with a negative remainder, also true.
        return TimeUnit.DAYS.toMillis(LicenseChecker.trialDays) >=
                getModule(LicenseInfo4.class).getLicense().getExpirationTime() - getModule(LegacyTimestampProvider.class).getTimestamp();
    }


    public final void scheduleActivationRetry()
    {
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(GpSubscriptionActivationRetryWorker.class)
                .setConstraints(new androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
                .build();
        // ExistingWorkPolicy.KEEP leaves an already queued worker of this name in place and drops
        // the new request, so repeated failures do not stack retries.
        androidx.work.WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("GP_ACTIVATION_RETRY_WORKER", androidx.work.ExistingWorkPolicy.KEEP, request);
    }

    public boolean hasPendingPurchase()
    {
        return null != purchase;
    }


    public void onPurchaseActivated(ActivationRequest2 data)
    {
        // instanceof is false for null too; any other payload is only logged and the purchase
        // field stays unchanged.
        if (null != data && null != data.getPayload() && data.getPayload() instanceof Purchase)
        {
            billingData = getModule(LicenseInfo4.class).getLicense();
            this.purchase = (Purchase) data.getPayload();
            // The command id becomes the sender id that onPurchaseResult compares against.
            ActivationTask request = new ActivationTask(getCommandId(), buildActivationRequest(this.purchase), LicenseLevel.PREMIUM);
            request.setType(data.getType());
            request.setData(data.getData());
            getModule(ApkScanTask.class).dispatch(ActivationEvent.activateCommand, request);
        }
        else
        {
            Logger2.logErrorValues(GpSubscriptionActivation.class, new Exception("${938}"));
        }
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${913}")
    public boolean shouldShowActivation()
    {
        boolean hasLicense = this.getModule(LicenseInfo4.class).hasLicense();
        boolean addOnsActivation = true;

        if (hasLicense)
        {
            LicenseInfo license = this.getModule(LicenseInfo4.class).getLicense();
            // Without a license the offer shows; with one, only if it expires soon and is not a
            // trial.
            addOnsActivation = isSubscriptionExpiringSoon() && !license.isTrial();
        }

        return (null == purchase) && addOnsActivation;
    }

    public void onPurchaseFlowClosed()
    {
        new PendingPurchaseHandler().registerRefreshListener();
    }
}
