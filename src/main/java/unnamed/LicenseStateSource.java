/*
 * Source of the current license: user name, active and pending license labels, a checking flag, a
 * refresh trigger and loading state as LiveData.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface LicenseStateSource extends HiltScreenComponent {
    String getUserName();

    PrioritizedLabel getLicenseInfo();

    PrioritizedLabel getPendingLicense();

    void setLicenseInfo(@NonNull PrioritizedLabel licenseInfo);

    boolean isChecking();

    void refresh();

    LiveData<Boolean> getLoadingState();
}
