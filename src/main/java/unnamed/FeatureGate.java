/*
 * Checks whether Google Play services are available and, if they are not, launches the library's
 * resolution intent. Both methods catch any Throwable and log it, so failures never reach callers.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class FeatureGate {
    public static boolean isGooglePlayAvailable() {
        try {
            final Context context = ServiceLocator.getAppContext();
            final GoogleApiAvailability availabilityChecker = GoogleApiAvailability.getInstance();
            final int resultCode = availabilityChecker.isGooglePlayServicesAvailable(context);

            // 0 means the services are available
            return resultCode == 0;

        } catch (Throwable e) {
            // Any failure, such as a missing context, is logged and then falls through to return
            // false.
            Logger2.logError(FeatureGate.class, "${1203}", e);
        }

        return false;
    }

    public static void showResolutionDialog() {
        try {
            final Context context = ServiceLocator.getAppContext();
            final GoogleApiAvailability availabilityChecker = GoogleApiAvailability.getInstance();
            final int resultCode = availabilityChecker.isGooglePlayServicesAvailable(context);
            // Request code 0. The library returns null when the result code has no resolution, for
            // example when services are already available, and then nothing is launched.
            final PendingIntent errorResolutionIntent = availabilityChecker.getErrorResolutionPendingIntent(context, resultCode, 0);

            if (errorResolutionIntent != null) {
                IntentLauncher.sendPendingIntent(errorResolutionIntent);
            }
        } catch (Throwable e) {
            Logger2.logError(FeatureGate.class, "${1204}", e);
        }
    }
}
