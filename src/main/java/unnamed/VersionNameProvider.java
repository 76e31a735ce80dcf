/*
 * Activity that exposes the build version name taken from its DeviceInfo2 component.
 */
package unnamed;

public class VersionNameProvider extends BaseComponentActivity {

    public String getVersionName() {
        return getComponent(DeviceInfo2.class).getBuildVersionName();
    }
}
