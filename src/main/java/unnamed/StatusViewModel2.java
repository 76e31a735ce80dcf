package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.CountryFilter;

/**
 * Provides the status live data, taken from {@link DataSource} when the feature flag is set.
 */
public class StatusViewModel2 extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<CountryFilter> statusData;

    public StatusViewModel2() {
        statusData = new MutableLiveValue<>(null);
    }

    /**
     * Get a LiveData object for the views to observe
     */
    public LiveData<CountryFilter> getStatus() {
        // The flag is checked on every call, so a LiveData already returned keeps its source after
        // the flag changes; observers must call again to switch.
        SettingsKeys settings = findComponent(ComponentHolder3.class).getComponent(SettingsKeys.class);
        if (settings.get(AppSettings2.featureBFlag)) {
            return resolveParentComponent(DataSource.class).getDataLiveData();
        } else {
            return statusData;
        }
    }
}
