/*
 * Enumerates the analytics event kinds, each bound to a fixed human-readable title that getTitle
 * exposes through HasTitle, so callers get the display string rather than the constant name.
 */
package unnamed;

public enum AnalyticsEventType implements HasTitle {
    /**
     * Titles are free text passed to the constructor, not derived from the constant names, so
     * renaming a constant leaves its reported title unchanged; several differ in wording from
     * their names, such as TIME_LIMIT_REQUEST_FAILED reporting "Change limit failed".
     */
    CLEANUP_MODULES_PROCEEDED("Cleanup modules proceeded"),
    FAIL_WHILE_INIT_DETECTED("Initialization failed"),
    BREAKPAD_CRASH_OCCURRED("Breakpad crash occurred"),
    BREAKPAD_DAILY_CRASH_LIMIT_REACHED("Breakpad daily crash limit reached"),
    LOAD_SCANNER_FAILED("Load scanner failed"),
    UPDATE_FAILED_UNKNOWN_ERROR("Update failed error"),
    UPDATE_FAILED_CLEANUP_UPDATER_FILES("Update failed cleanup"),
    UPDATE_FAILED_UNAUTHORIZED("Update failed unauthorized"),
    MULTIPLE_SUBS_PURCHASED("Multiple subscription purchased"),
    MARKET_ACTIVATION_FISHY_RESULT("Fishy result"),
    MARKET_ACTIVATION_FAILED("Get purchased license failed"),
    MARKET_ACTIVATION_FAILURE_RATE("Purchase failure rate"),
    MARKET_CONSUME_TICKET_FAILED("Consuming ticket failed"),
    UNCONSUMED_TRANSACTION_FOUND("Found unconsumed transaction"),
    LOST_SEAT_ID_REPAIR("Lost SEAT_ID repair"),
    INVALID_EMAIL("Invalid email"),
    INVALID_EMAIL_REPAIR("Invalid email repair"),
    UPDATE_INVALID_CREDENTIALS("Update invalid credentials"),
    PERSEUS_ERROR("Perseus error"),
    FREE_LICENSE_PREMIUM_CODE_REMOVED("Free license removed PPC"),
    UPDATE_TIME("Update Time"),
    ACCESSIBILITY_STOPPED_WORKING("Accessibility stopped"),
    INVALID_LICENSE("Invalid license"),
    WEB_RESOLVING_FAILED("Web resolving failed"),
    TIME_LIMIT_REQUEST_FAILED("Change limit failed"),
    WIZARD_STEP_AUTO_SKIP("Wizard auto skip"),
    PROFILE_UPDATE_FAILED("Profile update failed"),
    PUSH_MESSAGE_DELAY("Push message delay"),
    INVALID_DAILY_REPORT("Invalid daily report"),
    INVALID_PROFILE("Invalid child profile"),
    SERVER_DATA_ISSUE("Server data issue"),
    ACTIVATION_FINISHED("Activation finished"),
    TOO_MANY_FILES_IN_APP_STORAGE("Many files in storage"),
    APP_STORAGE_SIZE_TOO_BIG("App storage size is too big"),
    ECP_ERROR("ECP Error"),
    ECP_NETWORK_ERROR("ECP Network Error"),
    CLEANUP_SIM_MATCHING_FILES("Cleanup sim matching files"),
    SCANNER_ISSUE("Scanner issue"),
    ECP_XML_PARSER_ERROR("ECP xml parser"),
    CHARON_METADATA_BUILDER("Charon metadata builder"),
    APP_EXIT_INFO("APP_EXIT_INFO()"),
    MISSING_RESOURCE_DATA("Missing resource data"),
    SIM_MATCHING_FAILED_TO_INSERT_SIM_CARD_IDENTIFIER("Failed to INSERT SIM card identifier"),
    SIM_MATCHING_FAILED_TO_UPDATE_SIM_CARD_IDENTIFIER("Failed to UPDATE SIM card identifier"),
    SIM_MATCHING_FAILED_TO_DELETE_SIM_CARD_IDENTIFIER("Failed to DELETE SIM card identifier"),
    APP_HEALTH("App Health");

    /**
     * Public and final, so it is fixed per constant and can be read directly as well as through
     * getTitle; both give the same string.
     */
    public final String title;

    AnalyticsEventType(String str) {
        this.title = str;
    }

    /**
     * Satisfies HasTitle, letting code that accepts any HasTitle use these events without knowing
     * this enum.
     */
    @Override // unnamed.HasTitle
    public String getTitle() {
        return this.title;
    }
}
