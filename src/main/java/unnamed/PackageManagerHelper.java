package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * The utility class for PackageManager operations
 */
public class PackageManagerHelper {
    public static final String TAG = Logger.createTag("PackageManagerHelper");

    /**
     * Enables or disables the provided component of the app
     *
     * @param context   the context to use
     * @param component the class of the component to control
     * @param enble      {@code true} if component must be enabled, {@code false} otherwise
     */
    public static void setComponentEnabled(@NonNull Context context, @NonNull Class<?> component, boolean enble) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // DONT_KILL_APP keeps the app process running after the component state changes.
            packageManager.setComponentEnabledSetting(
                    new ComponentName(context, component.getName()),
                    enble ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );

            // Logged only after setComponentEnabledSetting has returned without throwing.
            Logger.getInstance().info(TAG, String.format("%s %s", component.getName(), enble ? "enabled" : "disabled"));

        } catch (Exception e) {
            // Any exception is caught and logged at debug level only. The caller gets no failure
            // signal and cannot tell whether the state changed.
            Logger.getInstance().debug(TAG, String.format("%s could not be %s", component.getName(), enble ? "enabled" : "disabled"), e);
        }
    }
}
