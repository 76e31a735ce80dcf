/*
 * Room entity for the application_audits table, one row per package name. Each row holds int bit
 * maps for permissions and application character, an APK hash, an install time and an app name.
 * All columns except the key are mutable through setters, and the has*Flags methods test the bit
 * maps.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "application_audits")
public class ApplicationAudit {

    /**
     * Primary key. It is final and set only by the constructor, so a row's identity cannot change
     * after creation.
     */
    @NonNull @PrimaryKey public final String packageName;

    /**
     * The permission and character maps are bit sets stored as plain ints; each bit is one flag
     * tested with a bitwise AND.
     */
    @ColumnInfo(name = "permission_map") public int permissionMap;
    @ColumnInfo(name = "permission_map_granted") public int permissionMapGranted;
    @ColumnInfo(name = "permission_map_resolved") public int permissionMapResolved;
    @ColumnInfo(name = "application_character_map") public int applicationCharacterMap;
    @ColumnInfo(name = "apk_hash") public String apkHash;
    @ColumnInfo(name = "install_date") public long installDate;
    /**
     * The constructor leaves this null, and equals dereferences it, so call setAppName before
     * comparing or storing the row.
     */
    @NonNull @ColumnInfo(name = "appname") public String appName;

    public ApplicationAudit(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public String getApkHash() {
        return apkHash;
    }

    @NonNull
    public String getAppName() {
        return appName;
    }

    public int getApplicationCharacterMap() {
        return applicationCharacterMap;
    }

    public long getInstallDate() {
        return installDate;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public int getPermissionMap() {
        return permissionMap;
    }

    public int getPermissionMapGranted() {
        return permissionMapGranted;
    }

    public int getPermissionMapResolved() {
        return permissionMapResolved;
    }

    /**
     * Compares the package name, the app name and the four int maps. apkHash and installDate are
     * not compared, so two audits that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ApplicationAudit.class != o.getClass()) return false;
        ApplicationAudit that = (ApplicationAudit) o;

        return permissionMap == that.permissionMap && permissionMapGranted == that.permissionMapGranted
                && permissionMapResolved == that.permissionMapResolved && applicationCharacterMap == that.applicationCharacterMap && packageName.equals(that.packageName) && appName.equals(that.appName);
    }

    /**
     * True if any of the given bits is set, not all of them. With map 0b0101 and flags 0b0110 the
     * AND is 0b0100, so the result is true.
     */
    public boolean hasApplicationCharacterFlags(int flags) {
        return (applicationCharacterMap & flags) != 0;
    }

    /**
     * Same any-bit test, applied to the resolved permission map.
     */
    public boolean hasPermissionMapResolvedFlags(int flags) {
        return (permissionMapResolved & flags) != 0;
    }

    public void setApkHash(String apkHash) {
        this.apkHash = apkHash;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationCharacterMap(int applicationCharacterMap) {
        this.applicationCharacterMap = applicationCharacterMap;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public void setPermissionMap(int permissionMap) {
        this.permissionMap = permissionMap;
    }

    public void setPermissionMapGranted(int permissionMapGranted) {
        this.permissionMapGranted = permissionMapGranted;
    }

    public void setPermissionMapResolved(int permissionMapResolved) {
        this.permissionMapResolved = permissionMapResolved;
    }
}
