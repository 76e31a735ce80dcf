/*
 * Callback contract that takes batches of events or a failure reason, and reports whether it is
 * still active.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ActionCallback2 {
	boolean isActive();
	void onEvents(@NonNull Event... model);
	void onFailure(@NonNull String reason);
}
