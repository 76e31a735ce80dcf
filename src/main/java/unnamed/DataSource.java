/*
 * Wizard step that exposes a country filter as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.CountryFilter;

public interface DataSource extends LegacyWizardStep {

    LiveData<CountryFilter> getDataLiveData();
}
