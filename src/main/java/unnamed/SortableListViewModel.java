/*
 * Keeps the raw list of InstalledApp items received from AccountRepository and publishes a sorted
 * and filtered copy through LiveData. A repository update replaces the raw list.
 * applyFilterAndSort changes the criteria and republishes from the last raw list. Sorting works on
 * a copy, so the raw list keeps its source order. Sorting happens before filtering. The defaults
 * are an empty ConditionList and NEWEST.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SortableListViewModel extends BaseComponentActivity
{
    public ConditionList filter;
    public List<InstalledApp> items;
    public MutableLiveValue<Integer> itemCountData;
    public MutableLiveValue<List<InstalledApp>> itemsData;
    public SortOrder2 sortOrder;
    
    public SortableListViewModel() {
        this.itemCountData = new MutableLiveValue<Integer>();
        this.itemsData = new MutableLiveValue<List<InstalledApp>>();
        this.items = new ArrayList<InstalledApp>();
        this.filter = ConditionList.EMPTY;
        this.sortOrder = SortOrder2.NEWEST;
    }
    
    /**
     * Keeps the unsorted list so that a later applyFilterAndSort can re-derive the output from it.
     */
    private void updateItems(final List<InstalledApp> items) {
        this.items = items;
        this.itemsData.postValue(this.filterItems(this.sortItems(items, this.sortOrder), this.filter));
    }
    
    private void updateCount(final Integer n) {
        this.itemCountData.postValue(n);
    }
    
    /**
     * Arguments are reversed for descending order: timestamps 5 and 9 put the item with 9 first.
     */
    public static int compareByDateDesc(final InstalledApp installedApp, final InstalledApp installedApp2) {
        return Long.compare(installedApp2.getTimestamp(), installedApp.getTimestamp());
    }
    
    /**
     * Lowercasing makes the order case-insensitive, so "apple" comes before "Banana".
     */
    public static int compareByName(final InstalledApp installedApp, final InstalledApp installedApp2) {
        return installedApp.getName().toLowerCase().compareTo(installedApp2.getName().toLowerCase());
    }
    
    public static List<InstalledApp> sortByName(final List<InstalledApp> list) {
        Collections.sort(list, (first, second) -> compareByName(first, second));
        return list;
    }
    
    /**
     * Subscribes to the repository on each call, then returns the LiveData. Without a repository
     * nothing is ever posted to it.
     */
    public LiveData<List<InstalledApp>> getItems() {
        final AccountRepository repository = this.resolveParentComponent(AccountRepository.class);
        if (repository != null) {
            repository.getAccounts().subscribe(list -> this.updateItems(list));
        }
        return this.itemsData;
    }
    
    /**
     * Each call subscribes to the unread count, and every emitted count is posted to the returned
     * LiveData.
     */
    public MutableLiveValue<Integer> getItemCount() {
        this.resolveParentComponent(AccountRepository.class).getUnreadCount().subscribe(count -> this.updateCount(count));
        return this.itemCountData;
    }
    
    /**
     * Builds a new list of the matching items in their existing order; the input list is not
     * changed.
     */
    public final List<InstalledApp> filterItems(final List<InstalledApp> list, final ConditionList list2) {
        final List<InstalledApp> list3 = new LinkedList<>();
        for (final InstalledApp e : list) {
            if (list2.matches(e)) {
                list3.add(e);
            }
        }
        return list3;
    }
    
    /**
     * Sets the filter inside the repository, which is separate from the local ConditionList
     * applied in filterItems.
     */
    public void registerObserver(final PersonName personName) {
        this.resolveParentComponent(AccountRepository.class).setFilter(personName);
    }
    
    public List<InstalledApp> sortByDate(final List<InstalledApp> list) {
        Collections.sort(list, (first, second) -> compareByDateDesc(first, second));
        return list;
    }
    
    /**
     * Sorts a copy. Orders other than NEWEST and NAME keep the source order.
     */
    public final List<InstalledApp> sortItems(final List<InstalledApp> list, final SortOrder2 sortOrder) {
        final ArrayList<InstalledApp> list2 = new ArrayList<>(list);
        if (sortOrder == SortOrder2.NEWEST) {
            this.sortByDate(list2);
        }
        else if (sortOrder == SortOrder2.NAME) {
            sortByName(list2);
        }
        return list2;
    }
    
    /**
     * Republishes right away from the stored raw list, without waiting for a repository update.
     */
    public void applyFilterAndSort(final ConditionList filter, final SortOrder2 sortOrder) {
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.itemsData.postValue(this.filterItems(this.sortItems(this.items, this.sortOrder), this.filter));
    }
}
