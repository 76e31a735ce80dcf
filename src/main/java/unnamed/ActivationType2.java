package unnamed;

/**
 * Type of request with which user is trying to activate
 * FREE_ACTIVATION - free activation
 * TRIAL_ACTIVATION - trial activation with own public key
 * UP_ACTIVATION - activation from AppMarket with own public key
 * LICENSE_KEY - activation with own license key
 * PUBLIC_KEY - activation with own public key
 * RESYNC - activation is for rebuylist
 * AUTOMATIC - automatic activation with known activation data
 * DEALCODE - activation with dealcode
 * AUTOMATIC_WITH_TRIAL - automatically trying to either trial activate or use the activation data(UP) saved in the app
 * APP_MARKET - activation from AppMarket directly
 * MECAC_ACTIVATION - activation from OEM Application
 */
public enum ActivationType2 {
    FREE_ACTIVATION("FREE_ACTIVATION"), TRIAL_ACTIVATION("TRIAL_ACTIVATION"), LICENSE_KEY("LICENSE_KEY"), PUBLIC_KEY(
        "PUBLIC_KEY"), RESYNC("RESYNC"), AUTOMATIC("AUTOMATIC"), DEALCODE("DEALCODE"),
    AUTOMATIC_WITH_TRIAL("AUTOMATIC_WITH_TRIAL"), APP_MARKET("APP_MARKET"), UP_ACTIVATION(
        "UP_ACTIVATION"), SECURITY_ADMIN("SECURITY_ADMIN"), MECAC_ACTIVATION("MECAC_ACTIVATION"), RA("RA");

    /**
     * The string sent for this type; each constant's value equals its own name.
     */
    public final String value;

    /**
     * Stores the string form given with each constant.
     */
    ActivationType2(String s) {
        value = s;
    }

    /**
     * Returns the string form, the same as the public value field.
     */
    public String getValue() {
        return value;
    }
}
