package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Tells which broadcast actions reach the app through its own receiver (and so through the
 * in-app IntentDispatcher) instead of a receiver registered for an intent filter. From Android O
 * on, an app's own actions are no longer delivered to filters as implicit broadcasts, so they are
 * sent to the app's receiver directly; system actions ("android." ones) always go to a filter.
 */
public class CustomActionChecker {
    public final int targetSdkVersion;

    public CustomActionChecker(Integer targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    public boolean isCustomAction(@NonNull String action) {
        return targetSdkVersion >= Build.VERSION_CODES.O && !action.startsWith("android.");
    }
}
