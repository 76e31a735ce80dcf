/*
 * Watches the current special offer and decides whether to show the offer notification, report why
 * it was not shown, or schedule a last-chance notification. Every offer change enters
 * onOfferChanged. A null offer stops the flow and clears state, and a failed marketing check
 * reports a blocked event once per offer code. Otherwise the offer goes to
 * OfferNotificationHandler and an alarm is set for 7200000 ms before the end. The handler's
 * display callback drives onNotificationUpdate, and the alarm drives
 * updateNotificationState(true). All of these paths read the shared currentOffer field.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

/**
 * Ridi zobrazovani notifikaci o specialnich nabidkach.<br>
 * <p>
 * 1) Sleduje zmeny aktualni nabidky a nastaveni, ktera urcuji, zda se ma notifikace zobrazit<br>
 * 2) Planuje upozorneni na posledni sanci pred koncem nabidky<br>
 */
public class OfferNotificationController extends BaseCommandHandler {

    /**
     * Built in the constructor with its display listener already bound to onNotificationUpdate.
     */
    public final OfferNotificationHandler offerFlow;
    public SpecialOfferNotification notificationBuilder;
    public LastChanceNotification notificationScheduler;

    public CountryFilter currentOffer; // Aktualni nabidka
    /**
     * Created once on first scheduling and reused for later schedules; cancelLastChanceAlarm does
     * not null it.
     */
    public Callback2 lastChanceAlarm;

    public OfferNotificationController() {
        offerFlow = createOfferFlow();
        notificationBuilder = new SpecialOfferNotification();
        notificationScheduler = new LastChanceNotification(getService(TimeProvider.class));
    }

    // Hlasi, ze notifikace mela byt zobrazena, ale je systemove blokovana

    public static void showBlockedNotification() {
        // Checks the all-channels case first, so when both checks fail
        // ALL_NOTIFICATION_CHANNELS_BLOCKED is reported. When neither fails, no event is sent.
        NotificationBlockReason blockType = null;
        if (!NotificationChannels.areNotificationsEnabled()) {
            blockType = NotificationBlockReason.ALL_NOTIFICATION_CHANNELS_BLOCKED;
        } else if (!NotificationChannels.isDefaultChannelEnabled()) {
            blockType = NotificationBlockReason.DEFAULT_NOTIFICATION_CHANNEL_BLOCKED;
        }

        if (blockType != null) {
            Analytics.newScreenEvent()
                    .put("notificationShouldBeDisplayed", Boolean.TRUE)
                    .put("notificationBlocked", blockType)
                    .send(SpecialOfferEvent.NOTIFICATION_DISPLAY_FLOW_COMPLETED);
        }
    }

    public static void hideMarketingNotification() {
        Analytics.newScreenEvent()
                .put("notificationShouldBeDisplayed", Boolean.FALSE)
                .put("notificationBlocked", NotificationBlockReason.MARKETING_NOTIFICATIONS_NOT_ENABLED)
                .send(SpecialOfferEvent.NOTIFICATION_DISPLAY_FLOW_COMPLETED);
    }

    public static void notifyNotShown(boolean shouldDisplay, CountryFilter offerData) {
        Analytics.newScreenEvent()
                .put("notificationShouldBeDisplayed", Boolean.FALSE)
                .put("notificationBlocked", NotificationBlockReason.REFRESH_CONDITIONS_NOT_MET)
                .put("notificationUpdateConditionsPassed", shouldDisplay)
                .put("notificationDataEmpty", offerData == null)
                .put("notificationDiscountNonExistant", offerData != null && offerData.getLimit() > 0)
                .send(SpecialOfferEvent.NOTIFICATION_DISPLAY_FLOW_COMPLETED);

    }

    @Handler(declaredIn = SettingsCatalog.class, key = "${1075}")
    private void onAutoRefreshRequested() {
        offerFlow.setRefreshRequested(true);
    }

    /**
     * Subscribes to the repository; each emitted offer, including null, goes to onOfferChanged.
     */
    @Override
    public void handleCommand2() {
        // Sleduje zmeny aktualni nabidky
        resolveParentComponent(SpecialOfferRepository.class).getOfferObservable().observe(offer -> onOfferChanged(offer));
    }

    public final OfferNotificationHandler createOfferFlow() {

        // The display listener routes the handler's show/hide decisions back into this controller.
        OfferNotificationHandler handler = new OfferNotificationHandler();

        // Napojeni na zmeny stavu zobrazeni notifikace
        handler.setDisplayListener(shouldDisplay -> onNotificationUpdate(shouldDisplay));

        return handler;
    }

    public final void onOfferChanged(CountryFilter currentOffer) {
        // Zmenila se nabidka (bud zmena nebo null)
        this.currentOffer = currentOffer;

        // The field is set before any branch so later callbacks see the new offer, even when this
        // method returns early.
        if (currentOffer == null) {
            // Stops the flow, cancels the alarm and destroys the last-chance notification, then
            // clears the stored offer code.
            getFeature(CommandDispatcher.class).send(SpecialOfferComponent.class, "offer finished");
            offerFlow.stop();
            cancelLastChanceAlarm();
            // Vymaze ulozeny kod nabidky
            getFeature(CacheStore.class).setItem(SettingKeys2.OFFERS_CURRENT_OFFER_NAME, "");
            return;
        } else if (!getSettings().getEntry(ConverterRegistry.messageToBooleanSetter).getValue()) {
            getFeature(CommandDispatcher.class).send(SpecialOfferComponent.class, "missing marketing notifications");
            // Example: offer "A" arrives twice while the check fails. The first time the stored
            // code differs, so "A" is stored and a blocked event is reported; the second time the
            // codes match and hideMarketingNotification runs.
            if (isOfferNewerThanShown()) { // support for newer notifications while marketing is disabled
                getSettings().setValue(SettingsCatalog.booleanOption, Boolean.TRUE);
                // data deduplication- not to spam the user with an already-blocked offer
                getFeature(CacheStore.class).setItem(SettingKeys2.LAST_OFFER_FOR_SHOWING_MARKETING_NOTIFICATION, currentOffer.getCode());

                showBlockedNotification();
            } else {
                hideMarketingNotification();
            }
            return;
        } else if (!getSettings().getEntry(ConverterRegistry.messageToBooleanGetter).getValue()) {
            // This check fails silently: no analytics and no flow update, and an alarm scheduled
            // earlier stays in place.
            return;
        }


        // Predani nove nabidky a naplanovani upozorneni na posledni sanci
        offerFlow.onNotificationStateChanged(currentOffer);
        // Scheduling follows the handoff, so the flow is already running if the trigger fires
        // immediately.
        scheduleLastChanceTrigger(currentOffer);
    }

    public final void onNotificationUpdate(boolean shouldDisplayNotification) {
        // Shown only when the handler allows it and the offer has a positive limit, which is
        // passed on as the discount.
        if (shouldDisplayNotification && currentOffer != null && currentOffer.getLimit() > 0) {
            getFeature(CommandDispatcher.class).send(SpecialOfferComponent.class, "notification shown");
            notificationBuilder.setDiscount(currentOffer.getLimit());
            notificationBuilder.setSeverity(NotificationSeverity.ATTENTION).setPersistent(true).setAlerting(true);
            notificationBuilder.showOrCancel(shouldDisplayNotification);

            // After showing, a blocked-notification event is still sent when the system blocks
            // notifications.
            showBlockedNotification();
        } else {
            notifyNotShown(shouldDisplayNotification, currentOffer);
            // Any other case reports the reasons and removes a previously shown notification.
            notificationBuilder.cancel();
        }
    }

    public final void cancelLastChanceAlarm() {
        if (lastChanceAlarm != null) {
            getService(ExternalModule.class).cancelAlarm(lastChanceAlarm);
        }
        // The last-chance notification is destroyed even when no alarm was ever scheduled.
        updateNotificationState(false);
    }

    public final void scheduleLastChanceTrigger(CountryFilter currentOffer) {
        if (currentOffer != null) {
            long now = getService(TimeProvider.class).getOffsetMillis();
            // Example: delta 14400000 exceeds 7200000, so the alarm is set for end minus 7200000.
            // A delta of 3600000 fires at once, and a delta of zero or below does nothing.
            long delta = currentOffer.getEndTime() - now;

            if (delta > 0) {
                if (delta > 7200000L) {
                    // Pokud do konce zbyva vic nez 2 hodiny, naplanuj spusteni na okamzik, kdy budou zbyvat 2 hodiny.
                    if (lastChanceAlarm == null) {
                        lastChanceAlarm = () -> onLastChanceTriggered();
                    }
                    long triggerTime = currentOffer.getEndTime() - 7200000L;
                    getService(ExternalModule.class).scheduleAlarm(lastChanceAlarm, triggerTime, 16, "Last chance offer trigger");
                } else {
                    onLastChanceTriggered();
                }
            }
        }
    }

    /**
     * For review of additional, hidden promotions which are not subject to new notification
     * (and while marketing is disabled)
     */
    public final boolean isOfferNewerThanShown() {
        if (currentOffer != null) {
            String offerCode = currentOffer.getCode();
            if (!StringUtils.isBlank(offerCode)) {
                // A missing stored code never equals the offer code, so the first offer counts as
                // newer.
                String latestNotifiedOffer = getFeature(CacheStore.class).getItem(SettingKeys2.LAST_OFFER_FOR_SHOWING_MARKETING_NOTIFICATION);
                return !offerCode.equals(latestNotifiedOffer);
            }
        }

        return false;
    }

    /**
     * Set notification state
     */
    public final void updateNotificationState(boolean notificationState) {
        if (notificationState) {
            // Only while the flow runs and allows display does the last-chance notification get
            // created, and the regular one is then cancelled so it takes its place.
            if (offerFlow.isRunning() && offerFlow.canDisplay()) {
                notificationScheduler.setDiscount(currentOffer.getLimit());
                notificationScheduler.setExpiryTime(currentOffer.getEndTime());
                notificationScheduler.create();
                notificationBuilder.cancel();
            }
        } else {
            notificationScheduler.destroy();
        }
    }

    /**
     * Zobrazi upozorneni na posledni sanci nabidky.
     */
    private void onLastChanceTriggered() {
        // Reached from the alarm, or directly when less than 7200000 ms remain.
        updateNotificationState(true);
    }
}
