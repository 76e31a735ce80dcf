package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Step that exposes when it was last updated.
 */
public interface LiveTimestamp extends LegacyWizardStep {

	/**
	 * Provides live data with the last update information.
	 *
	 * @return live data with the timestamp
	 */
	LiveData<Long> getLastUpdateTime();
}
