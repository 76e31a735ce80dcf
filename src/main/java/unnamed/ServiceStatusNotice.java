/*
 * A service-category notification whose title is a fixed string, also reused as its ticker text.
 * Its body text formats the issue count read from the extras.
 */
package unnamed;

public class ServiceStatusNotice extends NotificationTemplate {
    public final int getIssuesCount() {
        // Reads the ISSUES_COUNT extra on every call; nothing is cached.
        return getExtras().getInt("ISSUES_COUNT");
    }

    @Override // unnamed.NotificationTemplate
    public CharSequence getText() {
        return ResourceUtils.getFormattedString(ResourceIds5.ISSUES_COUNT_TEXT, getIssuesCount());
    }

    @Override // unnamed.NotificationTemplate
    public CharSequence getTitle() {
        return ResourceUtils.getString(ResourceIds5.ISSUES_TITLE);
    }

    @Override // unnamed.NotificationTemplate
    public CharSequence getTickerText() {
        return getTitle();
    }

    @Override // unnamed.NotificationTemplate
    public String getCategory() {
        return "service";
    }
}
