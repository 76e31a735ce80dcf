package unnamed;

import android.content.Intent;

/**
 * A permission the user grants on a system settings screen rather than in a runtime dialog.
 */
public abstract class BasePermission {

    public abstract boolean isGranted();

    /**
     * Opens the settings screen where the permission is granted.
     */
    public abstract Intent getSettingsIntent();

    public abstract boolean isSupported();
}
