package unnamed;

/**
 * An application installed on the device: its label, APK path, package, version and state flags.
 */
public class InstalledApp {
    /** Installed as part of the system image (or an update of such an app). */
    public static final int FLAG_SYSTEM = 1;
    /** Has a launcher entry the user can start. */
    public static final int FLAG_LAUNCHABLE = 2;
    /** Installed for the current user. */
    public static final int FLAG_INSTALLED = 4;
    /** Suspended by a device or profile owner. */
    public static final int FLAG_SUSPENDED = 8;
    /** Disabled by the user or the system. */
    public static final int FLAG_DISABLED = 32;

    public String name;
    public String fileName;
    public String packageName;
    public String versionName;
    public int versionCode;
    public int flags;

    public InstalledApp(String name, String fileName, String packageName, String versionName, int versionCode) {
        this(name, fileName, packageName, versionName, versionCode, 0);
    }

    public InstalledApp(String name, String fileName, String packageName, String versionName, int versionCode, int flags) {
        this.name = name;
        this.fileName = fileName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.flags = flags;
    }

    public InstalledApp(InstalledApp other) {
        this(other.name, other.fileName, other.packageName, other.versionName, other.versionCode, other.flags);
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public String getAppName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return fileName;
    }

    public String getApkPath() {
        return fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getId() {
        return packageName;
    }

    public String getVersion() {
        return versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getFlags() {
        return flags;
    }

    public int getStateFlags() {
        return flags;
    }

    public void setFlag(int flag, boolean set) {
        flags = set ? (flags | flag) : (flags & ~flag);
    }

    public void setSystemApp(boolean systemApp) {
        setFlag(FLAG_SYSTEM, systemApp);
    }

    public boolean isSystemApp() {
        return (flags & FLAG_SYSTEM) != 0;
    }

    public boolean isLaunchable() {
        return (flags & FLAG_LAUNCHABLE) != 0;
    }

    /** Has no launcher entry, so the user does not see it among the apps. */
    public boolean isHidden() {
        return !isLaunchable();
    }

    public boolean isInstalled() {
        return (flags & FLAG_INSTALLED) != 0;
    }

    /** Installed for the current user, so its code can run. */
    public boolean isAvailable() {
        return isInstalled();
    }

    public boolean isSuspended() {
        return (flags & FLAG_SUSPENDED) != 0;
    }

    public boolean isDisabled() {
        return (flags & FLAG_DISABLED) != 0;
    }
}
