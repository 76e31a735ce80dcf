/*
 * Decides when to show a one-time Connected Home promo notice and handles the promo's two
 * commands. When the component is destroyed, applyLicenseState checks four things: the promo is
 * enabled, not dismissed and not yet shown, and more than seven days have passed since the stored
 * reference time. It then applies the premium notice, or else the trial-expired notice if the free
 * plan ended over seven days ago and the offer is eligible, and marks the promo shown. The command
 * handlers start an automatic activation with the CONNECTEDHOME30 code, or store a dismissal flag
 * that the due check later reads from the shared cache store.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.Iterator;

public class ConnectedHomePromoScreen extends BaseComponent2 {
    public boolean isReactivationDue() {
        // 604800000 ms is seven days, and the difference must exceed it strictly: with a reference
        // time of 0, a timestamp of 604800000 is not yet due, but 604800001 is.
        boolean weekPassed = this.getComponentManager().getComponentOf(LegacyTimestampProvider.class).getTimestamp() - this.getComponentManager().getComponentOf(CacheStore.class).getItem(ConfigurationKey.promoReferenceTime).longValue() > 604800000 ? true : false;
        if(this.isEnabled() && weekPassed && !this.getComponentManager().getComponentOf(CacheStore.class).getItem(SettingKeys.promoDismissed).booleanValue() && !this.getComponentManager().getComponentOf(CacheStore.class).getItem(SettingKeys.promoShown).booleanValue()) {
            return true;
        }

        return false;
    }

    // true unless the CONNECTEDHOME30 code is already among the promo codes
    public final boolean hasConnectedHome30Feature() {
        // A null result leaves present false, so the method returns false. The DEFAULT instance
        // skips the scan and returns true. Otherwise the result is false only when some code
        // equals CONNECTEDHOME30.
        PromoCodeResult result = (PromoCodeResult) this.getComponentManager().getComponentOf(ApkScanTask.class).getByKey(BaseSettings.promoCodes).get();
        boolean present = result != null;
        if(result != null && PromoCodeResult.DEFAULT != result) {
            Iterator<PromoCodeResult.PromoCode> iterator = result.getPromoCodes().iterator();
            do {
                if(!iterator.hasNext()) {
                    return present;
                }
            }
            while(!"CONNECTEDHOME30".equals(iterator.next().getCode()));

            return false;
        }

        return present;
    }

    public final boolean isConnectedHomeEligible() {
        // Boolean.TRUE.equals treats a null or false availability value as not available, without
        // unboxing.
        return Boolean.TRUE.equals(this.getComponentManager().getComponentOf(ApkScanTask.class).getByKey(BaseSettings.connectedHomeAvailable).get()) && this.hasConnectedHome30Feature();
    }

    public boolean isTrialExpired() {
        LicenseInfo4 licenseInfo = this.getComponentManager().getComponentOf(LicenseInfo4.class);
        // Seven days are added to the expiration before the comparison, so the notice waits a week
        // past expiry. Both a free plan and eligibility are required.
        boolean expired = licenseInfo.isFreePlan() && licenseInfo.getLicenseExpiration() + 604800000L < this.getComponentManager().getComponentOf(LegacyTimestampProvider.class).getTimestamp() ? true : false;
        return expired && this.isConnectedHomeEligible() ? true : false;
    }

    public boolean isPremiumActive() {
        LicenseInfo4 licenseInfo = this.getComponentManager().getComponentOf(LicenseInfo4.class);
        // True only when the license reports premium active while isLicenseValid is false.
        if(licenseInfo.isPremiumActive() && !licenseInfo.isLicenseValid()) {
            return true;
        }

        return false;
    }

    @Handler(key="${615}", declaredIn= ConnectedHomeCommands.class)
    public void activateConnectedHome30() {
        ActivationRequest request = new ActivationRequest(ActivationRequest.Kind.FRONTEND_ACTIVATION, new ActivationCode("CONNECTEDHOME30"));
        request.setLabel("CONNECTEDHOME30");
        this.getComponentManager().getComponentOf(ApkScanTask.class).requestActivation(ActivationType3.automaticActivation, ActivationSource.promotion, request);
    }

    public boolean isEnabled() {
        return !this.getComponentManager().getComponentOf(CacheStore.class).getItem(SettingKeys.promoDisabled).booleanValue();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the promo check then runs once per destroy.
        super.onDestroy();
        this.applyLicenseState();
    }

    public final void applyLicenseState() {
        if(this.isReactivationDue()) {
            // The premium notice takes priority. The trial path is reached only when
            // isPremiumActive is false, and it returns without marking anything if the trial has
            // not expired.
            if(this.isPremiumActive()) {
                this.getComponentManager().getComponentOf(ApkScanTask.class).apply(PromoNotifications.premiumActive);
                // Marking the promo shown makes isReactivationDue false on later checks, so the
                // notice is not applied again while the flag stays set.
                this.getComponentManager().getComponentOf(CacheStore.class).setItem(SettingKeys.promoShown, Boolean.valueOf(true));
            }
            else {
                if(!this.isTrialExpired()) {
                    return;
                }

                this.getComponentManager().getComponentOf(ApkScanTask.class).apply(PromoNotifications.trialExpired);
                this.getComponentManager().getComponentOf(CacheStore.class).setItem(SettingKeys.promoShown, Boolean.valueOf(true));
            }
        }
    }

    @Handler(key="${616}", declaredIn= ConnectedHomeCommands.class)
    public void onPromoDismissed() {
        this.getComponentManager().getComponentOf(CacheStore.class).setItem(SettingKeys.promoDismissed, Boolean.valueOf(true));
    }
}
