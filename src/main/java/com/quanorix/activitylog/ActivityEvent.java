/*
 * Lists every kind of activity log entry, each bound to a feature category and an integer code.
 * The code is what gets stored with an entry, and fromCode turns it back into a constant. Any code
 * that matches no constant becomes NO_ID. ofCategory collects every constant of one category by
 * scanning values().
 */
package com.quanorix.activitylog;

import static com.quanorix.activitylog.ActivityCategory.*;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public enum ActivityEvent {
    /**
     * Fallback returned by fromCode when no constant has the requested code; its own code is -1.
     */
    NO_ID(OTHER, -1), /* Unknown */

    APP_UPDATED(OTHER, 1),
    BUY_LICENSE(OTHER, 2), /* Buy License */
    LICENSE_CHANGED(OTHER, 3), /* License changed*/
    REFERRAL_CODE_APPLIED(OTHER, 4), /* Referral code applied */
    YOUR_REFERRAL_CODE_APPLIED(OTHER, 5), /* Your referral code applied */

    NUMBER_BLOCKED(ANTISPAM, 10), /* Number blocked */
    INCOMING_CALL(ANTISPAM, 11),
    OUTGOING_CALL(ANTISPAM, 12),

    DETECTION_MODULES_UPDATED(ANTIVIRUS, 20),
    FIRST_SCAN_SCAN_FINISHED(ANTIVIRUS, 21),
    ON_DEMAND_SCAN_FINISHED(ANTIVIRUS, 22),
    ON_CHARGER_SCAN_FINISHED(ANTIVIRUS, 23),
    SCHEDULED_SCAN_FINISHED(ANTIVIRUS, 24),
    APPLICATION_SCANNED(ANTIVIRUS, 25),
    NEW_APP_SCANNED(ANTIVIRUS, 26),
    FILE_SCANNED(ANTIVIRUS, 27),
    THREAT_RESOLVED(ANTIVIRUS, 28),
    ON_EXTERNAL_MEDIA_SCAN_FINISHED(ANTIVIRUS, 29),

    BROWSER_INSTALLED(ANTIPHISHING, 30),
    WEB_SITES_SCANNED(ANTIPHISHING, 31),
    WEB_SITES_BLOCKED(ANTIPHISHING, 32),

    SMS_COMMANDS_USED(ANTITHEFT, 40),
    SIM_CHANGED(ANTITHEFT, 41),
    DEVICE_LOCKED(ANTITHEFT, 42),
    UNLOCK_ATTEMPT(ANTITHEFT, 43),

    DATA_ROAMING(SECURITY_AUDIT, 50),
    CELL_ROAMING(SECURITY_AUDIT, 51),
    UNKNOWN_SOURCES(SECURITY_AUDIT, 52),
    DEBUG_MODE(SECURITY_AUDIT, 53),
    OPEN_WIFI(SECURITY_AUDIT, 54),
    LOW_MEMORY(SECURITY_AUDIT, 55),

    SCAN_NETWORK(CONNECTED_HOME, 56),
    SCAN_DEVICE(CONNECTED_HOME, 57),

    BACKUP_SUCCESS(OTHER, 58),
    RESTORE_SUCCESS(OTHER, 59),

    DETECTION_RESOLVED(ANTIVIRUS, 60),

    SAFE_LAUNCH(BANKING_PROTECTION, 61),
    UNSAFE_LAUNCH(BANKING_PROTECTION, 62),

    APP_LOCK_APP_UNLOCKED(APP_LOCK, 70),
    APP_LOCK_UNSUCCESSFUL_LOG_IN(APP_LOCK, 71),

    INTRUDER_ALERT(ANTITHEFT, 72), /* Intruder Alert */

    SILENT_SCAN_FINISHED(ANTIVIRUS, 80), /* Silent scan finished */
    ;

    /**
     * Every code declared here is distinct. A duplicate would make fromCode return only the
     * constant declared first.
     */
    public final int code;

    @NonNull
    public final ActivityCategory category;

    ActivityEvent(@NonNull ActivityCategory category, int code) {
        this.category = category;
        this.code = code;
    }

    @NonNull
    public ActivityCategory getCategory() {
        return category;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans all constants and returns a new mutable HashSet. For example, APP_LOCK yields
     * APP_LOCK_APP_UNLOCKED and APP_LOCK_UNSUCCESSFUL_LOG_IN.
     */
    public static Set<ActivityEvent> ofCategory(@NonNull ActivityCategory category) {
        Set<ActivityEvent> result = new HashSet<>();

        for (ActivityEvent event : ActivityEvent.values()) {
            if (event.getCategory() == category) {
                result.add(event);
            }
        }

        return result;
    }

    /**
     * Linear search that stops at the first match: fromCode(22) gives ON_DEMAND_SCAN_FINISHED,
     * while fromCode(99) finds nothing and keeps the initial NO_ID.
     */
    @NonNull
    public static ActivityEvent fromCode(int code) {
        ActivityEvent result = NO_ID;

        for (ActivityEvent event : ActivityEvent.values()) {
            if (event.getCode() == code) {
                result = event;
                break;
            }
        }

        return result;
    }
}
