package unnamed;

import androidx.annotation.DrawableRes;

import com.quanorix.ems2.megafon.R;

/**
 * Severity of an activity log entry, each with the icon shown beside entries that set none.
 */
public enum LogSeverity {
    ERROR(R.drawable.log_risk),
    WARNING(R.drawable.log_warning),
    INFORMATION(R.drawable.log_info),
    OK(R.drawable.log_ok);

    @DrawableRes
    public final int iconRes;

    LogSeverity(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
