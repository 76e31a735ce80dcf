/*
 * Finds an EventTransport by name; the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface NameLookup {
    @Nullable
    EventTransport findByName(String name);
}
