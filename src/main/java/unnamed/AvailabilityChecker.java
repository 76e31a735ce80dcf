/*
 * View model that returns the result of FeatureGate.isGooglePlayAvailable().
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AvailabilityChecker extends ViewModel {

    public boolean isAvailable() {
        return FeatureGate.isGooglePlayAvailable();
    }
}
