/*
 * Starts work for an Intent and returns a Play services Task that completes without a result
 * value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.content.Intent;

public interface IntentTaskStarter {
    Task<Void> start(Intent intent);
}
