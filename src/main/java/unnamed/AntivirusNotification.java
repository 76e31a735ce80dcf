/*
 * Builds the antivirus alert from its extras. The boolean "CONTAINS_DETECTIONS" decides, in every
 * text getter, whether the detection or the threat wording is used. "ISSUES_COUNT" drives the
 * plural form of the content text, and a click maps to a ClearFeatureStep task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class AntivirusNotification extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(getExtras().getBoolean("CONTAINS_DETECTIONS")
                ? R.string.antivirus_ticker_detections_found
                : R.string.antivirus_ticker_threats_found);
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getText(getExtras().getBoolean("CONTAINS_DETECTIONS")
                ? R.string.antivirus_review_and_resolve_detections
                : R.string.antivirus_review_and_resolve_threats);
    }

    @Override
    public CharSequence getContentText() {
        final int issuesCount = getExtras().getInt("ISSUES_COUNT");
        // The quantity lookup chooses the plural form from issuesCount. For example, 1 and 5 can
        // pick different forms of the same string.
        return ResourceUtils.getQuantityText(getExtras().getBoolean("CONTAINS_DETECTIONS")
                ? R.string.antivirus_unresolved_detections
                : R.string.antivirus_unresolved_threats, issuesCount);
    }

    @Override
    public BaseScopedTask getClickAction(final NotificationActionID viewActionID) {
        // Only CLICK produces a task; every other action ID returns null.
        if (viewActionID == NotificationActionID.CLICK) {
            return new ClearFeatureStep();
        }
        return null;
    }
}
