/*
 * Finds the device's home-screen activity and starts it.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.annotation.Nullable;

public class HomeLauncher {
    @Nullable
    public static Intent findHomeIntent(ComponentHolder componentHolder) {
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");

        // Resolved through the InstalledAppsProvider view model; on a match the intent is pinned
        // to that package and class so the launch goes to that exact component, and null is
        // returned when nothing resolves.
        ResolveInfo info = componentHolder.getActivityViewModel(InstalledAppsProvider.class)
                .resolveActivity2(intent);

        if(info != null) {
            ActivityInfo activityInfo = info.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }

        return info == null ? null : intent;
    }

    /**
     * Starts the resolved home screen activity in a new task, if there is one.
     *
     * @param componentHolder provides the application context
     */
    public static void launchHome(ComponentHolder componentHolder) {
        Intent homeIntent = findHomeIntent(componentHolder);

        if(homeIntent != null) {
            // NEW_TASK is required because the activity is started from the application context,
            // not an Activity; NO_ANIMATION skips the transition.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            componentHolder.getApplicationContext().startActivity(homeIntent);
        }
    }
}
