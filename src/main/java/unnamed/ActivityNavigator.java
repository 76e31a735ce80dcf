package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Starts activities: this app's home screen, a given intent, or another installed app. Calls
 * without a caller context start from the application context in a new task.
 */
public class ActivityNavigator {
    @NonNull
    public final Context context;

    @Inject
    public ActivityNavigator(@ApplicationContext @NonNull Context context) {
        this.context = context;
    }

    /** This app's launcher activity, or null if it has none. */
    public final Intent createHomeIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public void openHome() {
        openHome(context, 0);
    }

    public void openHome(@NonNull Context caller, int flags) {
        Intent home = createHomeIntent();
        if (home != null) {
            home.addFlags(flags);
            startActivity(caller, home);
        }
    }

    public void startActivity(@NonNull Intent intent) {
        startActivity(context, intent);
    }

    /** A context that is no activity can only start an activity in a new task. */
    public void startActivity(@NonNull Context caller, @NonNull Intent intent) {
        if (!(caller instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        caller.startActivity(intent);
    }

    /** Starts the launcher activity of the given package, if it has one. */
    public void launchPackage(@NonNull String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
        }
    }
}
