/*
 * Notification template of type "service". Its title reuses the subtitle resource text, and its
 * content text formats the ISSUES_COUNT argument into a count string.
 */
package unnamed;

public class ServiceIssuesItem extends NotificationTemplate {

  @Override
  public String getType() {
    return "service";
  }

  @Override
  public CharSequence getTitle() {
    return getSubtitle();
  }

  public final int getIssuesCount() {
    return getArguments().getInt("ISSUES_COUNT");
  }

  @Override
  public CharSequence getContentText() {
    return ResourceUtils.getFormattedString(ResourceIds5.issuesCountFormat, getIssuesCount());
  }

  @Override
  public CharSequence getSubtitle() {
    return ResourceUtils.getText(ResourceIds5.serviceSubtitle);
  }
}
