package unnamed;

import android.view.View;

import java.util.List;

// Contract that defines mechanics of expandable list views grouping contracts
public interface ExpandableListContract<T> extends EnumEventSource<StateKey> {

    /**
     * Inserts items to this list.
     *
     * @param header the name of the corresponding group
     * @param values values to insert
     * @return number of inserted elements
     */
    int insertItems(String header, Iterable<T> values);

    void expandAll();

    void collapseAll();

    /**
     * Like insertItems, but the inserted items start in the given expansion state. Returns the
     * number inserted.
     */
    int insertItemsWithState(String header, Iterable<T> values, ExpansionState itemExpansionStates);

    int getCount();

    void notifyDataChanged();

    List<T> getItems();

    /**
     * Changes the expansion of one position without adding or removing items.
     */
    void setItemState(int position, ExpansionState  state);

    /**
     * @param listener Add callback to listen state changes of all groups
     */
    @Override
    void addListener(EnumKeyedStorage<StateKey> listener);

    void clear();

    /**
     * Removal takes a different listener type than addListener.
     */
    @Override
    void removeListener(StateWriter<StateKey> listener);

    List<Integer> getExpandedPositions();

    void attachToView(View view);

    int getHeaderCount();

    boolean isEmpty();

    void setAdapter(ListController.ListEvent change);

    ListController.ViewBinder<T> getDataSource();

    void setSelection(int position);

    /**
     * @param value Set enabled of all headers in grouping contract
     */
    void setEnabled(boolean value);

    /**
     * @param value Set all headers in grouping contract expanded or collapsed
     */
    void setExpanded(boolean value);

    /**
     * Only these two states exist. Setting an item state or inserting with a state uses one of
     * them.
     */
    enum ExpansionState {
        EXPANDED,
        COLLAPSED,
    }
}
