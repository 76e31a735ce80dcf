/*
 * Registers notification names with the event key that fires them. Each name is paired with a
 * one-time, yearly, monthly, weekly or daily key from EventKeys2, and the two scan notifications
 * are paired with null.
 */
package unnamed;

public class NotificationSettings2 extends NotificationChannelRegistry {

    /**
     * Represents a setup of notification channels used by the app.
     */
    public NotificationSettings2() {

        // One key object is fetched per group and reused for every name in that group.
        TypedKey<ParametrizedEvent> once = EventKeys2.notificationOneTime;
        register("THIRTY_YEARS_NOTIFICATION", once);
        register("EULA_AND_PRIVACY_NOTIFICATION", once);
        register("SMS_AND_CALL_FEATURES_REMOVAL", once);

        TypedKey<ParametrizedEvent> yearly = EventKeys2.notificationYearly;
        register("EXTRA_MONTH_NOTIFICATION", yearly);

        TypedKey<ParametrizedEvent> monthly = EventKeys2.notificationMonthly;
        register("SECURITY_REPORT_NOTIFICATION", monthly);

        TypedKey<ParametrizedEvent> weekly = EventKeys2.notificationWeekly;
        register("ENABLE_SPECIAL_OFFER_NOTIFICATION", weekly);
        register("PREMIUM_EXPIRED_NOTIFICATION", weekly);

        TypedKey<ParametrizedEvent> daily = EventKeys2.notificationDaily;
        register("VERSION_CHECK_NOTIFICATION", daily);
        register("REFERRAL_CODE_NOTIFICATION", daily);
        register("NEW_DEVICES_FOUND_NOTIFICATION", daily);
        register("NEW_VULNERABILITIES_NOTIFICATION", daily);
        register("LICENSE_GOING_TO_EXPIRE_NOTIFICATION", daily);

        // register receives null as the key for both scan notifications, so neither is tied to any
        // of the periodic or one-time keys above.
        register("ON_DEMAND_SCAN_NOTIFICATION", null);
        register("ON_ACCESS_SCAN_NOTIFICATION", null);
    }

}
