/*
 * Tells whether the device model name contains NEXUS in any letter case.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceModelChecker {

    public static boolean isNexusDevice(){
        // Locale.ROOT keeps the upper-casing independent of the user's language settings.
        String model = Build.MODEL.toUpperCase(Locale.ROOT);
        return model.contains("NEXUS");
    }

}
