/*
 * Accepts an item only when it is an ActivityLogEntry whose type's nested type has a category
 * equal to the fixed category given at construction; any other object, including null, is
 * rejected.
 */
package unnamed;

public class ActivityLogMatcher extends ToggleHolder {

    public final com.quanorix.activitylog.ActivityCategory activityLogFilter;

    public ActivityLogMatcher(com.quanorix.activitylog.ActivityCategory category) {
        this.activityLogFilter = category;
    }

    @Override
    public boolean matches(Object item) {
        if (item instanceof ActivityLogEntry) {
            return activityLogFilter.equals(((ActivityLogEntry) item).getType().getType().getCategory());
        }
        return false;
    }

    public com.quanorix.activitylog.ActivityCategory getLogFilter() {
        return activityLogFilter;
    }
}
