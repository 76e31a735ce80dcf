/*
 * Controls two notifications: a promo notification and a connected notification tied to the
 * current license. It reacts to association and disassociation events, and to a license-result
 * stream subscribed in handleCommand2. Each of these paths ends in updateLicenseCard. Settings in
 * the secondary component record whether the connected notification is enabled, which license key
 * it belongs to, and whether the promo was dismissed. handleCommand1 refreshes the subscription
 * that handleCommand2 creates, so it has no effect before that call.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class LicenseCardController extends BaseCommandHandler implements LegacyWizardStep {

    /**
     * Shown or cancelled only by updateLicenseCard, which attaches the PREMIUM_LICENSE extra
     * before showing it.
     */
    public final NotificationBuilder connectedNotification;
    public final PromoNotificationBuilder promoNotification;
    /**
     * Null until handleCommand2 subscribes to license results; handleCommand1 skips the refresh
     * while it is null.
     */
    public RefreshableState subscription = null;

    public LicenseCardController() {
        this.promoNotification = (PromoNotificationBuilder) (new PromoNotificationBuilder("MY_ESET_PROMO"))
                .setActionType(NotificationSeverity.INFORMATION)
                .setClosableByUser(true);
        this.connectedNotification = (new NotificationBuilder("MY_ESET_CONNECTED"))
                .setClosableByUser(true)
                .setActionType(NotificationSeverity.INFORMATION);
    }

    @Handler(
            declaredIn = EventType.class,
            key = "ECP_ASSOCIATION_FINISHED"
    )
    private void onEcp(AssociationType type) {
        // Only an authenticated association is acted on; any other association type leaves
        // settings and notifications unchanged.
        if (type == AssociationType.AUTHENTICATED) {
            // Marks the promo dismissed and hides it before any license-specific work.
            this.onLicenseActivated();
            LicenseInfo4 licenseInfo = this.getComponent(LicenseInfo4.class);

            // For a free plan, the connected notification is enabled and bound to the current key
            // so updateLicenseCard can match it. For other plans the stored settings stay as they
            // were.
            if (licenseInfo.isFreePlan()) {
                LogChannels.get(CardLogger.class).log("enabling license card - free");
                this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationEnabled, true);
                this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationLicense, licenseInfo.getLicense().getLicenseKey());
            }

            this.updateLicenseCard();
        }
    }

    @Handler(
            declaredIn = EventType.class,
            key = "ECP_DISASSOCIATION_FINISHED"
    )
    private void onDisassociationFinished() {
        this.dismissLicenseCard();
    }

    private void onLicenseResult(ReferralCodeResult t) throws Throwable {
        this.applyLicenseResult(t);
    }

    public final void applyLicenseResult(ReferralCodeResult t) {
        // Response code 0 is the only case acted on; any other code leaves settings and
        // notifications untouched.
        if (t.getResponse().getCode() == 0) {
            String licenseKey = t.getLicense().getLicenseKey();
            this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationEnabled, true);
            this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationLicense, licenseKey);
            LogChannels.get(CardLogger.class)
                    .log("licenseId=", (Object)licenseKey)
                    .log("enabling license card");
            this.updateLicenseCard();
        }

    }

    public final void updateLicenseCard() {
        LicenseInfo4 licenseInfo = this.getComponent(LicenseInfo4.class);
        LicenseInfo license = licenseInfo.getLicense();
        String licenseKey = license.getLicenseKey();
        // A null key becomes the empty string, so the equals check below never runs on null.
        licenseKey = licenseKey != null ? license.getLicenseKey() : "";
        // isLicenseValid returns a String here, which becomes the PREMIUM_LICENSE extra text.
        String licenseType = license.isLicenseValid();
        boolean myEsetConnectedNotificationEnabled = Boolean.TRUE.equals(this.getSecondaryComponent().getItem(SettingsKeys2.myEsetConnectedNotificationEnabled));
        // All three conditions must hold: anti-theft is enabled, the flag is stored as Boolean
        // TRUE (null counts as false), and the stored key equals the current key. Example: with
        // stored key ABCD and current key ABCD the notification is shown; after the license
        // changes to EFGH it is cancelled.
        boolean isConnectedNotificationEnabledForCurrentLicense = this.getService(AntiTheftService.class).isEnabled() && myEsetConnectedNotificationEnabled && licenseKey.equals(this.getSecondaryComponent().getItem(SettingsKeys2.myEsetConnectedNotificationLicense));
        if (isConnectedNotificationEnabledForCurrentLicense) {
            Bundle bundle = new Bundle();
            String premiumLicense;
            // The extra carries the license type text only while premium is active; otherwise it
            // is an empty string.
            if (licenseInfo.isPremiumActive()) {
                premiumLicense = licenseType;
            } else {
                premiumLicense = "";
            }

            bundle.putString("PREMIUM_LICENSE", premiumLicense);
            this.connectedNotification.addExtras(bundle);
            this.connectedNotification.showOrCancel(true);
        } else {
            this.connectedNotification.showOrCancel(false);
        }

    }

    @Override
    public void handleCommand1() {
        if (this.subscription != null) {
            this.subscription.refresh();
        }

    }

    @Override
    public void handleCommand2() {
        super.handleCommand2();
        // The promo is handled only while it is not yet dismissed. With anti-theft enabled it is
        // marked dismissed without being shown; otherwise it is shown.
        if (!Boolean.TRUE.equals(this.getSecondaryComponent().getItem(SettingsKeys2.myEsetPromoNotificationDismissed))) {
            if (this.getService(AntiTheftService.class).isEnabled()) {
                this.getSecondaryComponent().setItem(SettingsKeys2.myEsetPromoNotificationDismissed, true);
            } else {
                this.promoNotification.showOrCancel(true);
            }
        }

        LicenseCardController controller = this;
        // Results from the provider flow into onLicenseResult, which forwards them to
        // applyLicenseResult.
        this.subscription = this.getService(LicenseResultProvider.class).observeResults().subscribe((t) -> {
            controller.onLicenseResult(t);
        });
        // Brings the connected notification in line with the current settings right away, without
        // waiting for a result.
        this.updateLicenseCard();
    }

    public void dismissLicenseCard() {
        // Clearing both the flag and the key makes the updateLicenseCard call below cancel the
        // connected notification.
        this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationEnabled, Boolean.FALSE);
        this.getSecondaryComponent().setItem(SettingsKeys2.myEsetConnectedNotificationLicense, "");
        LogChannels.get(CardLogger.class).log("dismissing license card");
        this.updateLicenseCard();
    }

    public void onLicenseActivated() {
        this.getSecondaryComponent().setItem(SettingsKeys2.myEsetPromoNotificationDismissed, true);
        this.promoNotification.showOrCancel(false);
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return LicenseCardController.class;
    }

    @Handler(
            declaredIn = ConfigKeys.class,
            key = "${328}"
    )
    public void openLicenseScreen() {
        Class<?> screenClass;
        // The boolean setting selects MyEsetWizardFragment when true and MyEsetWizardScreen when
        // false.
        if (this.getComponent(ComponentHolder3.class).<Boolean>resolve(SettingsKeys.booleanFalseSetting7)) {
            screenClass = MyEsetWizardFragment.class;
        } else {
            screenClass = MyEsetWizardScreen.class;
        }

        PageNavigator.openPage(screenClass);
    }
}
