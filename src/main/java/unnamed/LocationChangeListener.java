/*
 * Declares a single callback that receives an Android Location through onLocationChanged.
 */
package unnamed;

import android.location.Location;

public interface LocationChangeListener {
    void onLocationChanged(Location location);
}
