/*
 * Names the Connected Home events; each constant carries a readable event name, which getName
 * returns through NamedItem.
 */
package unnamed;

/**
 * Event names related to Connected Home Feature
 */
public enum ConnectedHomeEvent implements NamedItem {
    CONNECTED_HOME_DEVICE_CHANGED("Connected home device changed"),

    CONNECTED_HOME_CONFIRM_DIALOG_CANCELED("Connected home cancel confirm dialog"),

    CONNECTED_HOME_NEW_DEVICE("Connected home device"),

    CONNECTED_HOME_VULNERABILITY("Connected home vulnerability"),

    CONNECTED_HOME_FREE_PROMO_AVAILABLE("Connected Home free promo available"),
    CONNECTED_HOME_PREMIUM_PROMO_AVAILABLE("Connected Home premium promo available"),
    CONNECTED_HOME_PROMO_ACTIVATED("Connected Home promo activated"),
    ;

    public final String eventName;

    ConnectedHomeEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getName() {
        return eventName;
    }
}
