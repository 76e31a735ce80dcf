/*
 * Outcomes of an authentication attempt. fromCode maps only the numeric codes 5, 10 and 7 to
 * specific outcomes.
 */
package unnamed;

public enum AuthResult {
    SUCCEEDED,
    CANCELED,
    USER_CANCELED,
    HELP,
    FAILED,
    LOCKOUT,
    ERROR;

    public static AuthResult fromCode(int code) {
        switch (code) {
            case 5:
                return CANCELED;
            case 10:
                return USER_CANCELED;
            case 7:
                return LOCKOUT;
            // Every other code yields ERROR, so fromCode never returns SUCCEEDED, HELP or FAILED.
            default:
                return ERROR;
        }
    }
}
