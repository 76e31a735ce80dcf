package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public class FeatureGate {
    /**
     * Any exception while checking is logged and treated as not available.
     */
    public static boolean isGooglePlayAvailable() {
        try {
            final Context context = ServiceLocator.getAppContext();
            final AvailabilityChecker availabilityChecker = AvailabilityChecker.getInstance();
            final int resultCode = availabilityChecker.checkAvailability(context);

            // 0 means the services are available
            return resultCode == 0;

        } catch (Throwable e) {
            Logger2.logError(FeatureGate.class, "${1203}", e);
        }

        return false;
    }

    /**
     * Checks again and launches the resolution intent only when one is returned. Failures are
     * logged and never thrown.
     */
    public static void showResolutionDialog() {
        try {
            final Context context = ServiceLocator.getAppContext();
            final AvailabilityChecker availabilityChecker = AvailabilityChecker.getInstance();
            final int resultCode = availabilityChecker.checkAvailability(context);
            // The last argument is the request code passed along with the pending intent.
            final PendingIntent errorResolutionIntent = availabilityChecker.getResolutionIntent(context, resultCode, 0);

            if (errorResolutionIntent != null) {
                IntentLauncher.sendPendingIntent(errorResolutionIntent);
            }
        } catch (Throwable e) {
            Logger2.logError(FeatureGate.class, "${1204}", e);
        }
    }
}
