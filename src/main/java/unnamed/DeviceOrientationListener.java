/*
 * Marker interface that adds no methods to the Binder IInterface contract.
 */
package unnamed;

import android.os.IInterface;

public interface DeviceOrientationListener extends IInterface {
}
