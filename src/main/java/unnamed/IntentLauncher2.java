package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.quanorix.framework.proguard.KeepForTests;

public class IntentLauncher2 {

    /**
     * Creates an intent with the specified action.
     *
     * @param action used to create an intent
     * @param uri    used for start activity
     * @return created intent
     */
    public static Intent createIntent(String action, Uri uri) {

        Intent i = uri != null ? new Intent(action, uri) : new Intent(action);

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return i;

    }

    /**
     * Closes system dialogs.
     */
    public static void sendCloseSystemDialogs() {
        ServiceLocator.getAppContext().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * create an intent and start it
     */
    public static void startActivityWithIntent(String action, Uri uri) {
        Intent i = createIntent(action, uri);
        startActivitySafely(i);
    }

    /**
     * Try to start Activity with given intent.
     *
     * @param i Intent for starting Activity
     * @return true if Activity was started, false otherwise
     */
    public static boolean startActivitySafely(Intent i) {
        boolean activityStarted = false;
        try {
            ServiceLocator.getAppContext().startActivity(i);
            activityStarted = true;
        } catch (Exception e) {
            // do nothing
        }

        return activityStarted;
    }

    /**
     * Start activity for ACTION_VIEW intent action
     *
     * @param uri that will be open in new activity
     */
    public static void openUri(Uri uri) {
        startActivityWithIntent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Start activity for ACTION_VIEW intent action in new window.
     *
     * @param uri that will be open in new activity
     */
    public static void openUriInNewWindow(Uri uri) {
        Intent i = createIntent(Intent.ACTION_VIEW, uri);
        i.putExtra("new_window", true);
        startActivitySafely(i);
    }

    @KeepForTests
    public static void launchPackage(String packagePath) {

        try {
            Intent intent = ServiceLocator.getAppContext().getPackageManager().getLaunchIntentForPackage(packagePath);

            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                ServiceLocator.getAppContext().startActivity(intent);
            }

        } catch (Throwable ignored) {
        }

    }
}
