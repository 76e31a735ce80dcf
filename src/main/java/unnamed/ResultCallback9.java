/*
 * Callback handed a Play services Task carrying a TResult result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface ResultCallback9<TResult> {

    void onResult(@NonNull Task<TResult> result);
}
