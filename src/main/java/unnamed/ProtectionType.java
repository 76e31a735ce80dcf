package unnamed;

/**
 * The product's features as they appear on dashboard tiles, promo cards and menu items.
 */
public enum ProtectionType {
    ANTIVIRUS,
    ANTITHEFT,
    ANTIPHISHING,
    APPLOCK,
    CALL_FILTER,
    BANKING_PROTECTION,
    SECURITY_AUDIT,
    CONNECTED_HOME,
    SECURITY_REPORT,
    SETTINGS
}
