package unnamed;

import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * Generic controller for lists, that describes all actions for list data changes.
 */
public interface ListController<T> {
    /**
     * Listener for custom data refresh request.
     */
    public interface OnDataChangedListener {
        /**
         * Called when data refresh is requested.
         */
        void onRefresh();
    }

    /**
     * Called with the item that was selected.
     */
    public interface OnItemSelectListener<T> {
        void onItemSelected(T item);
    }

    /**
     * Passed to setOnItemClickListener; its callback is onItemChanged.
     */
    public interface OnItemLongClickListener<T> {
        void onItemChanged(T item);
    }

    /**
     * Passed to setOnItemLongClickListener; its callback onLongClick gets the item and its view.
     */
    public interface OnItemBindListener<T> {
        void onLongClick(T item, View view);
    }

    /**
     * View Binder
     **/
    public interface ViewBinder<T> {
        /**
         * dataConversionMode gives the direction: EntityToView fills the view from the object,
         * ViewToEntity reads the view back into it.
         */
        void bind(T object, View view, ListController.ListEvent dataConversionMode);
    }

    /**
     * Conversion mode for ViewBinder.
     */
    public enum ListEvent {
        EntityToView,
        ViewToEntity;

        ListEvent() {
        }
    }

    /**
     * Adds new Item to list or replaces existing one.
     *
     * @param item is not null list item
     */
    void addItem(T item);

    /**
     * Adds new Items to list or replaces existing one.
     *
     * @param items list items
     */
    void addItems(Iterable<T> items);

    /**
     * Deletes all data items from list.
     */
    void clear();

    /**
     * Removes item from list.
     *
     * @param item is not null list item
     */
    void removeItem(T item);

    /**
     * Updates list item in list.
     *
     * @param item is not null list item
     */
    void updateItem(T item);

    /**
     * Returns true if list item is in list and has positive check mark.
     *
     * @param item is not null list item
     * @return true if item is in list and has positive check mark otherwise false
     */
    boolean isItemSelected(T item);

    /**
     * Returns true if view is checked and false otherwise.
     *
     * @param view item view
     * @return true if view is checked and false otherwise
     */
    boolean isViewSelected(View view);

    /**
     * Set recycleable mode.
     *
     * @param recycleable if is true, view items are recycled
     */
    public void setRecyclable(boolean recycleable);

    /**
     * Set clickable mode.
     *
     * @param clickable if is true, view items are clickable
     */
    public void setClickable(boolean clickable);

    /**
     * Enables selecting listItems in this ListController.
     */
    public void setSelectable(boolean selectable);

    /**
     * Sets Multiselect mode
     *
     * @param isOn true if select multiple items.
     */
    public void setMultiSelect(boolean isOn);

    public void attachView(View view);

    /**
     * Returns list items.
     *
     * @return list items otherwise empty list.
     */
    public List<T> getItems();

    /**
     * Returns list items count.
     *
     * @return list items count.
     */
    int getItemCount();

    /**
     * Returns true if list doesn't contain any items and false otherwise.
     */
    boolean isEmpty();

    /**
     * Refresh view.
     */
    public void notifyDataChanged();

    /**
     * Set custom data refresh listener.
     *
     * @param dataChangeListener refresh listener
     */
    public void setOnRefreshListener(ListController.OnDataChangedListener dataChangeListener);

    /**
     * Adds listener for listItems selection.
     */
    public void addOnSelectionListener(EnumKeyedStorage<StateKey> dataChangeListener);

    /**
     * Adds listener.
     */
    public void addOnDataChangeListener(StateWriter<StateKey> dataChangeListener);

    /**
     * Sets conversion mode between views and list items.
     *
     * @param conversionMode conversion mode
     */
    public void setConversionMode(ListController.ListEvent conversionMode);

    public ViewBinder<T> getViewBinder();

    /**
     * Sets layout of item view.
     *
     * @param layoutResId default item view
     */
    public void setLayoutRes(int layoutResId);

    /**
     * Sets empty view for use when list is empty.
     *
     * @param emptyView view to show if list is empty
     */
    public void setEmptyView(View emptyView);

    /**
     * Sets animation of list.
     */
    public void setAnimated(boolean animated);

    /**
     * Returns Selected items
     *
     * @return List of selected items
     */
    public LinkedList<T> getSelectedItems();

    /**
     * @return number of selected items for multi select.
     */
    public int getSelectedCount();

    /**
     * Changes selection of item.
     *
     * @param item    to change selection.
     * @param checked value
     */
    public void setItemSelected(T item, boolean checked);

    /**
     * The click listener is of type OnItemLongClickListener.
     */
    public void setOnItemClickListener(ListController.OnItemLongClickListener<T> onItemLongClickListener);

    /**
     * The long-click listener is of type OnItemBindListener.
     */
    public void setOnItemLongClickListener(OnItemBindListener<T> onItemBindListener);

    public void setOnItemSelectedListener(OnItemSelectListener<T> onItemSelectListener);

    public boolean isSelectionMode();

    public void selectItem(T item);

    public void deselectItem(T item);


}
