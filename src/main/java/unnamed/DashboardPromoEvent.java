/*
 * Dashboard promotion analytics events, each with a fixed event-name string.
 */
package unnamed;

public enum DashboardPromoEvent implements NamedItem {
    BANNER_DISPLAYED("promotional-banner-displayed"),
    FREE_USER_DASHBOARD_DISPLAYED("free-user-dashboard-displayed"),
    UPGRADE_BUTTON_PRESSED("dashboard_banner_upgrade_button_pressed"),
    CAROUSEL_SWIPED("dashboard_banner_carousel_swiped");

    public final String eventName;

    DashboardPromoEvent(String eventName) {

        this.eventName = eventName;
    }

    @Override
    public String getName() {

        // Returns the string given at declaration, such as "promotional-banner-displayed", not the
        // constant's name().
        return eventName;
    }
}
