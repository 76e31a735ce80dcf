package unnamed;

import android.content.Intent;

/**
 * Starts asynchronous work from an intent; the result carries no value.
 */
public interface IntentTaskStarter {
    AsyncResult<Void> start(Intent intent);
}
