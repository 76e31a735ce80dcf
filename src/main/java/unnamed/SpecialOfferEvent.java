/*
 * Special Offer events; getName returns the fixed string given to each constant, not the
 * constant's enum name.
 */
package unnamed;

/**
 * Events of the Special Offer feature.
 */
public enum SpecialOfferEvent implements NamedItem {
    VALIDATION_COMPLETED("special-offer-validation-completed"),
    NOTIFICATION_DISPLAY_FLOW_COMPLETED("special-offer-notification-flow-complete");

    public final String value;

    SpecialOfferEvent(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }
}
