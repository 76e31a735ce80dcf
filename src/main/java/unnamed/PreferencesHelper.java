package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    /**
     * Get's {@link SharedPreferences} instance for a given context.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(getPreferencesName(context), getPreferencesMode());
    }

    /**
     * Gets the default preferences file name.
     */
    public static String getPreferencesName(Context context) {
        // Gives "<package>_preferences", the file name the platform uses for an app's default
        // shared preferences.
        return context.getPackageName() + "_preferences";
    }

    /**
     * Gets the default preferences file mode.
     */
    public static int getPreferencesMode() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return Context.MODE_PRIVATE;
    }
}
