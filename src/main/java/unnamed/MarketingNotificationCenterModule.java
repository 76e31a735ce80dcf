package unnamed;

/**
 * Maps the offer and promotion notification types to the cards of the marketing notification
 * center; the dashboard notification center (NotificationFactoryModule) leaves these types out.
 */
public class MarketingNotificationCenterModule extends ClassRegistry<NotificationDetails> {
    public MarketingNotificationCenterModule() {
        register("ENABLE_SPECIAL_OFFER_NOTIFICATION", OfferNotification2.class);
        register("NEW_SPECIAL_OFFER_NOTIFICATION", OfferNotification.class);
        register("LAST_CHANCE_OFFER_NOTIFICATION", SpecialOfferNotification2.class);
        register("REFERRAL_CODE_NOTIFICATION", PromoNotificationConfig.class);
        register("EXTRA_MONTH_NOTIFICATION", PromoCodeShareNotification.class);
        register("CONNECTED_HOME_PROMO", PromoNotification2.class);
    }

    @Override
    public Class<NotificationDetails> getBaseClass() {
        return NotificationDetails.class;
    }
}
