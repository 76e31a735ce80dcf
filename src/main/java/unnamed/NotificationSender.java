/*
 * Posts ScanResult3 events on EventBus2 under SettingsKeys3.firstSetting, one event per permission
 * state.
 */
package unnamed;

import java.util.List;

public class NotificationSender {

    public static void sendOne(BackupRestorePermission permissionType, Permission permissionCurrentState, boolean isNotificationAllowed) {
        EventBus2.post(SettingsKeys3.firstSetting, new ScanResult3(permissionType, permissionCurrentState, isNotificationAllowed));
    }

    /**
     * Posts once per list entry with the same permission type and flag; an empty list posts
     * nothing.
     */
    public static void sendAll(BackupRestorePermission backupPermission, List<Permission> permissionList, boolean isPermissionAllowed) {
        for(Permission p : permissionList) {
            sendOne(backupPermission, p, isPermissionAllowed);
        }
    }

}
