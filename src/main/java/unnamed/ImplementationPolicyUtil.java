/*
 * Static helper that compares two CameraX Config option priorities.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;

public final class ImplementationPolicyUtil {

    // True when both priorities are ALWAYS_OVERRIDE or both are REQUIRED.
    public static boolean isCompatiblePolicy(@NonNull Config.OptionPriority first,
            @NonNull Config.OptionPriority second) {
        if (first == Config.OptionPriority.ALWAYS_OVERRIDE && second == Config.OptionPriority.ALWAYS_OVERRIDE) {
            return true;
        }
        if (first == Config.OptionPriority.REQUIRED && second == Config.OptionPriority.REQUIRED) {
            return true;
        }

        // Any mixed pair yields false, e.g. REQUIRED with ALWAYS_OVERRIDE, as does any equal pair
        // other than the two checked above.
        return false;
    }
}
