/*
 * Callback for a change to a boolean value, identified by its non-null string key; it is
 * restricted to the library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ValueChangeListener {
    void onValueChanged(@NonNull String key, boolean value);
}
