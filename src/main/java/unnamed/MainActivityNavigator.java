/*
 * Navigation helpers. One launches MainActivity from the application context, and the other locks
 * a non-tablet activity to portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.quanorix.ems.gui.MainActivity;

public class MainActivityNavigator extends PageNavigator {

    public static void openMainActivity() {
        Intent intent = new Intent(ServiceLocator.getAppContext(), MainActivity.class);
        // NEW_TASK is required because the intent is started from an application context rather
        // than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentLauncher.startActivitySafely(intent);
    }

    public static void lockPortrait(Activity activity) {
        if (!ScreenUtils.isTablet(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
