/*
 * Describes one unit of application work: a task type and an optional payload, both fixed at
 * construction, plus a list of AppInfo entries that can be attached later. The type and payload
 * never change. The application list is replaced as a whole by either setter and may still be null
 * if neither setter was called.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.AppInfo;

import java.util.Arrays;
import java.util.List;

public class ApplicationTask {
    public List<AppInfo> applications;
    public final Object payload;
    public final ApplicationTaskType taskType;

    public Object getPayload() {
        return this.payload;
    }

    public ApplicationTaskType getType() {
        return this.taskType;
    }

    public List<AppInfo> getApps() {
        return this.applications;
    }

    public void setApplication(AppInfo appInfo) {
        // Wraps the single entry in a fixed-size list, so add or remove on the list that getApps
        // returns will throw.
        this.applications = Arrays.asList(appInfo);
    }

    public void setApplications(List<AppInfo> list) {
        this.applications = list;
    }

    @Override
    public String toString() {
        // Shows only the task type in brackets, for example [LICENSE_CHANGED], and leaves out the
        // payload and the apps.
        return String.format("[%1$s]", this.taskType);
    }

    public ApplicationTask(ApplicationTaskType applicationTaskType) {
        // Tasks made with this constructor carry a null payload.
        this(applicationTaskType, null);
    }

    public ApplicationTask(ApplicationTaskType applicationTaskType, Object obj) {
        this.payload = obj;
        this.taskType = applicationTaskType;
    }

    public enum ApplicationTaskType {
        INITIALIZE_INSTALLED_APPLICATIONS_DB,
        GET_ALL_APPLICATIONS,
        APPLICATION_INSTALLED,
        REFRESH_ALL_DEVICE_ADMIN_APPS,
        APPLICATION_UNINSTALLED,
        RESOLVE_APPLICATION_PERMISSIONS,
        RESOLVE_PERMISSION_CATEGORY,
        REFRESH_ALL_APP_CATEGORIES,
        REFRESH_UNRESOLVED_APP_CATEGORIES,
        LICENSE_CHANGED,
        REFRESH_ALL_APPS,
        SET_APPLICATIONS_CATEGORIES_RESOLVER_BACKUP_URL_TAG_ID
    }
}
