package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Gives the module hub access to the running processes through the activity manager. Not scoped:
 * each injection builds a new one.
 */
public class RunningProcessMonitor {
    @NonNull
    public final Context context;
    @NonNull
    public final ActivityManager activityManager;

    @Inject
    public RunningProcessMonitor(@ApplicationContext @NonNull Context context, @NonNull ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }
}
