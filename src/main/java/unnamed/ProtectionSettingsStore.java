/*
 * Keeps a live list of ProtectionType items taken from the parent ItemListStore. The constructor
 * registers with the main component so that the handler on onRefreshRequested can reload the list.
 * observeItems records whether items should pass through filterItems and loads only on first use.
 * Later loads, such as those from refresh events, reuse the stored flag.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ProtectionSettingsStore extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<List<ProtectionType>> items = new MutableLiveValue<>();

    public boolean sorted = false;

    public ProtectionSettingsStore() {
        getMainComponent().register(this);
    }

    @Handler(declaredIn = InstanceEventRegistry.class, key = "${30}")
    private void onRefreshRequested() {
        loadItems();
    }

    public final ItemListStore getDataRepository() {
        return resolveParentComponent(ItemListStore.class);
    }

    public boolean isEligible() {
        Priority2 priorityFeature = getMainComponent().getFeature(FeatureKeys.categorySetting);
        // All three conditions must hold, so a selected id set to 5 by removeById(5) makes this
        // false even with premium active and NORMAL priority.
        return getLicenseState().isPremiumActive() && getDataRepository().getSelectedId() == 0L && ProtectionStatus.NORMAL == priorityFeature.getPriority();
    }

    public final void loadItems() {
        List<ProtectionType> value = getDataRepository().getItems();
        if (sorted) {
            value = getDataRepository().filterItems(value);
        }
        items.postValue(value);
    }

    public void updateItem(ProtectionType item) {
        // Only the repository changes here, so observers keep the old list until loadItems runs
        // again.
        getDataRepository().removeItem(item);
    }

    public void removeById(long id){
        // Stores the id as the repository's selected id, which is the value isEligible compares
        // against 0.
        getDataRepository().setSelectedId(id);
    }

    public final LicenseInfo4 getLicenseState() {
        return findComponent(LicenseInfo4.class);
    }

    public LiveData<List<ProtectionType>> observeItems(boolean sorted) {
        // The flag is set before the null check so that the first load uses it. If a value already
        // exists, the new flag applies only from the next loadItems.
        this.sorted = sorted;
        if (items.getValue() == null) {
            loadItems();
        }
        return items;
    }
}
