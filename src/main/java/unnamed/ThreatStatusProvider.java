/*
 * Contract exposing one non-null FocusMeteringControl through getStatusSource().
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ThreatStatusProvider {
    @NonNull
    FocusMeteringControl getStatusSource();
}
