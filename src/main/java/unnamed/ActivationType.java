/*
 * Lists the license activation kinds, each carrying a string value spelled exactly like its
 * constant name and exposed through value or getValue.
 */
package unnamed;

public enum ActivationType {
    STANDALONE_LICENSE_ACTIVATION("STANDALONE_LICENSE_ACTIVATION"),
    AUTHORIZED_LICENSE_ACTIVATION("AUTHORIZED_LICENSE_ACTIVATION"),
    ASSOCIATED_LICENSE_ACTIVATION("ASSOCIATED_LICENSE_ACTIVATION"),
    APP_MARKET_LICENSE_ACTIVATION("APP_MARKET_LICENSE_ACTIVATION"),
    MANAGED_LICENSE_ACTIVATION("MANAGED_LICENSE_ACTIVATION");

    public final String value;

    ActivationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
