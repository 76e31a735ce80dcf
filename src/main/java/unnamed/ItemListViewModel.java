/*
 * Keeps a LiveData list of security setting items taken from the shared registry. The constructor
 * registers this object with the main component so its annotated handler receives the declared
 * event and rebuilds the list; refresh sends UPDATE_ITEMS through the same component.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.List;

public class ItemListViewModel extends BaseComponentActivity implements LegacyContract {
    public boolean mFilterEnabled;

    public MutableLiveValue<List<SecuritySettingItem>> mItems = new MutableLiveValue<>();

    @Handler(declaredIn = FeatureEvents.class, key = "${374}")
    private void filterItems(boolean started) {
        List<SecuritySettingItem> items = new ArrayList<>();

        for (SecuritySettingItem securitySettingItem : OptimizationItemRegistry.getInstance().getItems()) {
            FeatureState featureState = securitySettingItem.getState();

            // With the filter on, configured items are dropped; in both modes only available items
            // are kept. A filter change takes effect on the next rebuild.
            if (mFilterEnabled && featureState.isConfigured()) {
                continue;
            }

            if (featureState.isAvailable()) {
                items.add(securitySettingItem);
            }
        }

        // postValue lets the rebuild run off the main thread; observers receive the list on the
        // main thread.
        mItems.postValue(items);
    }

    public void refresh() {
        getMainComponent().send(CommandKeys.UPDATE_ITEMS);
    }

    public void setFilterEnabled(boolean isEnabled) {
        mFilterEnabled = isEnabled;
    }

    public LiveData<List<SecuritySettingItem>> getItems() {
        return mItems;
    }

    public ItemListViewModel() {
        super();

        getMainComponent().register(this);
    }

}
