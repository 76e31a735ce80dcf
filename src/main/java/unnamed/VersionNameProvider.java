package unnamed;

/**
 * Reads the version from the AppVersionInfo module.
 */
public class VersionNameProvider extends BaseComponentActivity {

    public String getVersionName() {
        return module(DeviceInfo2.class).getBuildVersionName();
    }
}
