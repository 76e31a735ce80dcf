/*
 * Converts a stored log entry into a displayable activity log entry by switching on its event
 * type. Each handled case builds an information-severity entry with a title resource, plus a
 * detail or text made from the entry's string or number value. Unhandled types are logged at debug
 * level, and the shared default entry is returned for them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

public class ActivityLogMapper4 implements Transformer<LogEntry, ActivityLogEntry> {

    @Override
    @NonNull
    public ActivityLogEntry transform(@NonNull LogEntry entry) {

        // Starting from ActivityLogEntry.DEFAULT means the default branch, which only logs, still
        // returns a non-null value as the NonNull contract requires.
        ActivityLogEntry activityLogEntry = ActivityLogEntry.DEFAULT;
        final ActivityEvent type = entry.getType();
        switch (type) {
            case APP_UPDATED:
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_app_updated)
                        .setDetail(ResourceUtils.getFormattedString(R.string.activity_log_app_updated_detail, entry.getStringValue()));
                break;
            case BUY_LICENSE:
                // The number value is a key count. Any positive value picks the formatted detail
                // with that count, while zero or a negative value picks the subscription text: 3
                // gives the count text, 0 gives the subscription text.
                int keys = entry.getNumberValue();
                String purchasedDetail = keys > 0
                        ? ResourceUtils.getFormattedString(R.string.activity_log_buy_license_detail, keys)
                        : ResourceUtils.getString(R.string.activity_log_buy_license_detail_subscription);
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_buy_license)
                        .setText(purchasedDetail);
                break;
            case LICENSE_CHANGED:
                // Premium is the fallback. Values 0, 2 and 1 map to free, trial and lite, and any
                // other number, such as 3 or -1, stays premium.
                int licenseTypeStringRes = R.string.premium_version;
                int newLicenseState = entry.getNumberValue();
                if (newLicenseState == 0) {
                    licenseTypeStringRes = R.string.free_version;
                } else if (newLicenseState == 2) {
                    licenseTypeStringRes = R.string.trial_version;
                } else if (newLicenseState == 1) {
                    licenseTypeStringRes = R.string.lite_version;
                }
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_license_change)
                        .setTextRes(licenseTypeStringRes);
                break;
            case REFERRAL_CODE_APPLIED:
                // The number value selects the plural form, so 1 and 5 can produce different
                // wording.
                int friendsNo = entry.getNumberValue();
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_referral_code_applied)
                        .setDetail(ResourceUtils.getQuantityString(R.plurals.promo_code_share_code_description_notification, friendsNo));
                break;
            case YOUR_REFERRAL_CODE_APPLIED:
                // Uses the same plural resource as the previous case; only the title resource
                // differs.
                int friendsCount = entry.getNumberValue();
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_your_referral_code_applied)
                        .setDetail(ResourceUtils.getQuantityString(R.plurals.promo_code_share_code_description_notification, friendsCount));
                break;
            case BACKUP_SUCCESS:
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_backup)
                        .setDetail(ResourceUtils.getFormattedString(R.string.activity_log_backup_detail, entry.getStringValue()));
                break;
            // Reuses the backup detail format, filled with the entry's string value.
            case RESTORE_SUCCESS:
                activityLogEntry = new ActivityLogEntry(entry, LogSeverity.INFORMATION)
                        .setTitleRes(R.string.activity_log_restore)
                        .setDetail(ResourceUtils.getFormattedString(R.string.activity_log_backup_detail, entry.getStringValue()));
                break;
            default:
                // Unknown types are only logged, not treated as errors, so the returned entry
                // stays the default.
                Logger2.logDebug(ActivityLogMapper4.class, "${479}", type);
        }
        return activityLogEntry;
    }
}
