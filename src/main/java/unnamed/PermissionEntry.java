package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What one feature asks for: the permission group, whose texts the request screen shows, and the
 * permissions requested together.
 */
public class PermissionEntry {
    public BackupRestorePermission group;
    public List<Permission> permissions;
    /**
     * The group's notification text is shown under the request text unless this is cleared.
     */
    public boolean descriptionVisible = true;

    public PermissionEntry() {
        this(new BackupRestorePermission(), new ArrayList<>());
    }

    public PermissionEntry(BackupRestorePermission group, List<Permission> permissions) {
        this.group = group;
        this.permissions = permissions;
    }

    public PermissionEntry(BackupRestorePermission group, Permission... permissions) {
        this(group, new ArrayList<>(Arrays.asList(permissions)));
    }

    public BackupRestorePermission getGroup() {
        return group;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    /**
     * The text shown when asking for the group; 0 when there is none.
     */
    public int getTitleId() {
        return group.getType();
    }

    /**
     * The text of the notification shown while the permissions are missing; 0 when there is none.
     */
    public int getDescriptionId() {
        return group.getFlags();
    }

    public boolean isDescriptionVisible() {
        return descriptionVisible;
    }
}
