package unnamed;

import android.location.Location;

/**
 * Location state looked up from ServiceLocator2; LocationHelper forwards its static calls here.
 */
public interface LocationService {
    boolean isLocationValid(Location location);

    boolean isFlagOne();

    boolean isFlagTwo();

    boolean isFlagThree();

    boolean isFlagFour();

    void setFlag(boolean flag);
}
