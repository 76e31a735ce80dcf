/*
 * Describes a notification asking the user to review unresolved issues, driven by two extras:
 * CONTAINS_DETECTIONS switches title and summary between detection and threat wording, and
 * ISSUES_COUNT picks the summary's plural form.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Arrays;
import java.util.List;

public class ReviewThreatsNotification extends NotificationDetails {
	@Override
	public List<NotificationActionEntry> getActions() {
		return Arrays.asList(
				new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_details)
		);
	}

	@Override
	public BaseScopedTask getActionFor(NotificationActionID actionID) {
		// Any action other than DETAIL yields null, matching the single action advertised by
		// getActions.
		BaseScopedTask task = null;
		if (actionID == NotificationActionID.DETAIL) {
			task = new ClearFeatureStep();
		}
		return task;
	}

	@Override
	public CharSequence getTitle() {
		boolean includesDirtyDocs = getExtras().getBoolean("CONTAINS_DETECTIONS");
		return ResourceUtils.getText(includesDirtyDocs
				? R.string.antivirus_review_and_resolve_detections
				: R.string.antivirus_review_and_resolve_threats);
	}

	@Override
	public CharSequence getSummary() {
		int issuesCount = getExtras().getInt("ISSUES_COUNT");
		boolean includesDirtyDocs = getExtras().getBoolean("CONTAINS_DETECTIONS");
		// For example, ISSUES_COUNT 3 without detections selects the plural quantity of the
		// unresolved-threats string.
		return ResourceUtils.getQuantityText(includesDirtyDocs
				? R.string.antivirus_unresolved_detections
				: R.string.antivirus_unresolved_threats, issuesCount);
	}
}
