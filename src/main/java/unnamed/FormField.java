/*
 * Lists form field identifiers, each with a string key equal to its constant name, and maps a key
 * back to its constant.
 */
package unnamed;

public enum FormField {
    UNKNOWN("UNKNOWN"),
    FNAME("FNAME"),
    LNAME("LNAME"),
    COMPANY_NAME("COMPANY_NAME"),
    PNUMB("PNUMB"),
    EMAIL("EMAIL"),
    CONFIRM_EMAIL("CONFIRM_EMAIL"),
    ADDRESS1("ADDRESS1"),
    ADDRESS2("ADDRESS2"),
    CITY("CITY"),
    ZIP("ZIP"),
    COUNTRY("COUNTRY"),
    STATE("STATE"),
    CONFIRM_EMAIL_NEWS("CONFIRM_EMAIL_NEWS"),
    NOTE("NOTE"),
    CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS("CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS");

    public final String key;

    FormField(String key) {
        this.key = key;
    }

    public static FormField fromKey(String key) {
        // An unmatched or null key gives UNKNOWN. The loop does not stop at a match, but since
        // keys are distinct at most one can match.
        FormField result = UNKNOWN;
        for (FormField type : FormField.values()) {
            if (type.key.equals(key)) {
                result = type;
            }
        }
        return result;
    }
}
