/*
 * Keeps one process-wide application context, set through a synchronized initializer. A later call
 * only logs a warning and leaves the stored context alone. A null argument leaves the holder
 * unset, so a later call can still set it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public final class CertificateContextHolder {
    public static Context appContext;

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            if (context != null) {
                // The application context is stored instead of the given one, so the static field
                // does not keep a shorter-lived context such as an activity.
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
