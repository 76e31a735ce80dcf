/*
 * Stateless continuation shared as one static instance: it casts the incoming object to a Remote
 * Config fetch response and passes it to a library helper that returns the next Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class ConfigFetchMapper implements TaskContinuation {
    public static final ConfigFetchMapper instance = new ConfigFetchMapper();

    public static TaskContinuation getInstance() {

        return instance;
    }

    @Override
    public final Task continueWith(Object fetchResponse) throws Exception {

        return com.google.firebase.remoteconfig.a.m((ConfigFetchHandler.FetchResponse) fetchResponse);
    }
}
