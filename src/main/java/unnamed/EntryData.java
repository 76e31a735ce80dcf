package unnamed;

import java.util.Objects;

/**
 * What a scan found for one object: its path, the threat name (none for a clean object), the
 * application name and package when the object is an app, the level and the hash.
 */
public class EntryData implements ResultListener6 {
    public String path;
    public String threatName;
    public String appName;
    public String packageName;
    public int level = -1;
    public String hash = "";

    public EntryData() {
    }

    public EntryData(String path) {
        this.path = path;
    }

    public EntryData(String path, String threatName, String appName, String packageName) {
        this(path, threatName, appName, packageName, -1, "");
    }

    public EntryData(String path, String threatName, String appName, String packageName, int level, String hash) {
        this.path = path;
        this.threatName = threatName;
        this.appName = appName;
        this.packageName = packageName;
        this.level = level;
        this.hash = hash;
    }

    public EntryData(EntryData template) {
        this(template.path, template.threatName, template.appName, template.packageName, template.level, template.hash);
    }

    public String getPath() {
        return path;
    }

    public String getThreatName() {
        return threatName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return path;
    }

    public String getDetails() {
        return threatName;
    }

    public String getTitle() {
        return appName;
    }

    public String getSubtitle() {
        return packageName;
    }

    public String getHash() {
        return hash;
    }

    public int getLevel() {
        return level;
    }

    /**
     * An object counts as infected when a threat name was found for it.
     */
    public boolean isInfected() {
        return !StringUtils.isBlank(threatName);
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        writer.writeString(1, path);
        writer.writeString(2, threatName);
        writer.writeString(3, appName);
        writer.writeString(4, packageName);
        writer.writeInt(5, level);
        writer.writeString(6, hash);
    }

    @Override
    public void onStatusChanged(ValueStore values) {
        path = values.getString(1);
        threatName = values.getString(2);
        appName = values.getString(3);
        packageName = values.getString(4);
        level = values.getInt(5);
        hash = values.getString(6);
    }

    /**
     * Equal when path, threat, application name and package match; level and hash are not
     * compared, since a saved threat keeps only those four.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryData)) {
            return false;
        }
        EntryData other = (EntryData) obj;
        return Objects.equals(path, other.path)
                && Objects.equals(threatName, other.threatName)
                && Objects.equals(appName, other.appName)
                && Objects.equals(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, threatName, appName, packageName);
    }

    @Override
    public String toString() {
        return path + " " + threatName;
    }
}
