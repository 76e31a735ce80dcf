/*
 * Test that decides whether a given non-null TimedSample matches.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemMatcher {
    boolean matches(@NonNull TimedSample timedSample);
}
