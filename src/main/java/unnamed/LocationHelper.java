/*
 * Static, deprecated front for LocationService: each method looks up the service through
 * ServiceLocator2 and forwards the call unchanged.
 */
package unnamed;

import android.location.Location;

@Deprecated
public class LocationHelper {
    /**
     * The service is looked up on every call and not cached here.
     */
    public static LocationService getInstance() {
        return ServiceLocator2.get(LocationService.class);
    }

    public static boolean isLocationValid(Location location) {
        return getInstance().isLocationValid(location);
    }

    public static boolean isFlagOne() {
        return getInstance().isFlagOne();
    }

    public static boolean isFlagTwo() {
        return getInstance().isFlagTwo();
    }

    public static boolean isFlagThree() {
        return getInstance().isFlagThree();
    }

    public static boolean isFlagFour() {
        return getInstance().isFlagFour();
    }

    public static void setFlag(boolean flag) {
        getInstance().setFlag(flag);
    }
}
