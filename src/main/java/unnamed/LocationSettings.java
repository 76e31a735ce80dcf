/*
 * Implements LegacyContract2 by delegating each call to static LocationHelper flags, so every
 * instance shares one state.
 */
package unnamed;

public class LocationSettings implements LegacyContract2 {

    public boolean isEnabled() {
        return LocationHelper.isFlagTwo();
    }

    public boolean isSuspended() {
        return LocationHelper.isFlagFour();
    }

    public void setSuspended(boolean suspended) {
        LocationHelper.setFlag(suspended);
    }
}
