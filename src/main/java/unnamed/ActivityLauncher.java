/*
 * Starts activities from the application context, either directly or by wrapping an external
 * intent in an extra for ServiceActivity together with a request code. Every path ends in
 * startIntent, which does nothing when no context is available and logs any exception instead of
 * throwing it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanorix.commongui.gui.ServiceActivity;

public class ActivityLauncher {
    public static void startUriIntent(String action, Uri uri) {
        Intent intent;

        // A null uri gives an intent that carries only the action.
        if (uri != null) {
            intent = new Intent(action, uri);
        } else {
            intent = new Intent(action);
        }

        // NEW_TASK is needed because the launch comes from the application context rather than
        // from an activity; REORDER_TO_FRONT brings an already running instance forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startIntent(intent);
    }

    public static void startIntent(Intent intent) {
        try {
            Context context = ServiceLocator.getAppContext();

            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger2.logErrorValues(ActivityLauncher.class, "${996}", e);
        }
    }

    /**
     * start external intent from ServiceActivity
     *
     * @param externalIntent intent to start
     * @param requestCode    request code passed to ServiceActivity
     */
    public static void startExternalIntent(Intent externalIntent, int requestCode) {
        Intent serviceIntent = new Intent(ServiceLocator.getAppContext(), ServiceActivity.class);
        // ServiceActivity later reads the wrapped intent and its request code back from these two
        // extras.
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        serviceIntent.putExtra("EXTERNAL_INTENT_REQUEST_CODE", requestCode);
        serviceIntent.putExtra("EXTERNAL_INTENT", externalIntent);

        startIntent(serviceIntent);
    }

    public static void startExternalUri(String action, String uri, int requestCode) {
        Intent externalIntent = new Intent(action, Uri.parse(uri));

        startExternalIntent(externalIntent, requestCode);
    }
}
