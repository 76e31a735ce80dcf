package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Returns the generated Hilt component of the application a broadcast receiver runs in.
 */
public final class HiltReceiverProvider {

    /**
     * Throws IllegalArgumentException-style precondition failure when the application does not
     * implement Provider5. The message names the class that was actually found.
     */
    public static Object getHiltEntryPoint(Context appContext) {
        var application = dagger.hilt.android.internal.Contexts.getApplication(appContext.getApplicationContext());

        Preconditions2.checkArgument(
                application instanceof Provider5,
                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                application.getClass());

        return ((Provider5) application).getValue();
    }
}
