/*
 * Shows a popup list in which one item can be selected, writing each item's toString into a text
 * view. The adapter owns the item list and the current selection. A SizedItemProvider created in
 * onViewCreated renders them, and bindView pushes both into it. Selection changes reach the
 * listener through notifySelectionChanged, except while suppressCallback is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SingleSelectAdapter<T> extends BasePopup implements ListController.ItemBinder<T>, ListController.OnItemBindListener<T> {
    public int itemLayoutRes;
    public List<T> items;
    public OnSelectedListener<T> selectionListener;
    public SizedItemProvider<T> listAdapter;
    public int selectedPosition;
    /**
     * While true, notifySelectionChanged skips the listener, so a selection set by code is not
     * reported as a user choice.
     */
    public boolean suppressCallback;
    public int itemPadding;
    public T selectedItem;
    public ListController.ItemBinder<T> itemCallback;


    public interface OnSelectedListener<T> {
        void onSelected(int position, T item);
    }

    public SingleSelectAdapter() {
        this(DialogStyle.defaultItemLayout);
    }

    public SingleSelectAdapter(int itemLayoutRes) {
        this.itemLayoutRes = DialogStyle.defaultItemLayout;
        this.itemPadding = DialogStyle.defaultItemPadding;
        setLayoutResId(DialogStyle.selectionDialogLayout);
        this.itemLayoutRes = itemLayoutRes;
        this.itemCallback = this;
    }

    @Override
    public void release() {
        selectionListener = null;
        SelectableItemList<T> selectableItemList = listAdapter;
        if (selectableItemList != null) {
            selectableItemList.ensureInitialized();
        }
        super.release();
    }

    @Override
    public boolean bindView(View view) {
        // The flag stays set for the whole bind, so re-selecting the stored item in the provider
        // does not fire the listener.
        this.suppressCallback = true;
        boolean bindView = super.bindView(view);
        if (bindView) {
            this.listAdapter.setItems(this.items);
            this.listAdapter.setMultiSelect(false);
            this.listAdapter.select(this.selectedItem);
        }
        this.suppressCallback = false;
        return bindView;
    }

    public void notifySelectionChanged() {
        OnSelectedListener<T> onSelectedListener = this.selectionListener;
        if (onSelectedListener != null && !this.suppressCallback) {
            // The reported position is whatever setSelectedPosition last stored, because
            // selectItem does not change it.
            onSelectedListener.onSelected(this.selectedPosition, this.selectedItem);
        }
    }

    public T getSelectedItem() {
        return this.selectedItem;
    }

    public List<T> getItems() {
        return this.items;
    }

    public boolean isFirstOrNullSelected() {
        List<T> list;
        T t = this.selectedItem;
        // Compares by identity, not equals. For items [a, b], this is true when a is selected or
        // nothing is selected, and false when b is selected.
        return t == null || ((list = this.items) != null && !list.isEmpty() && this.selectedItem == this.items.get(0));
    }

    public void selectPosition(int position) {
        List<T> list = this.items;
        // A null list or an out-of-range position is ignored. For a 3-item list, only positions 0
        // to 2 have any effect.
        if (list != null && list.size() > position && position >= 0) {
            selectItem(this.items.get(position));
        }
    }

    public void selectItem(T item) {
        // Re-selecting the same object does nothing and fires no callback.
        if (item != this.selectedItem) {
            this.selectedItem = item;
            this.items.indexOf(this.selectedItem);
            SizedItemProvider<T> sizedItemProvider = this.listAdapter;
            if (sizedItemProvider != null) {
                sizedItemProvider.select(this.selectedItem);
            }
            notifySelectionChanged();
        }
    }

    public void setItems(List<T> list) {
        boolean oldSuppress = this.suppressCallback;
        // Selecting the first item, or null for an empty list, is silent. The earlier flag is
        // restored afterwards, not cleared. The list must not be null.
        this.suppressCallback = true;
        this.items = list;
        if (this.items.size() > 0) {
            selectItem(this.items.get(0));
        } else {
            selectItem(null);
        }
        this.suppressCallback = oldSuppress;
        SizedItemProvider<T> listAdapter = this.listAdapter;
        if (listAdapter != null) {
            listAdapter.setItems(this.items);
        }
    }

    public void setSelectionListener(OnSelectedListener<T> OnSelectedListener) {
        this.selectionListener = OnSelectedListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override 
    public void bind(T t, View view, ListController.ListEvent listEvent) {
        ((TextView) view.findViewById(ResourceIds.itemText)).setText(t.toString());
        ViewHelper.refresh(view);
    }

    @Override 
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        this.listAdapter = new SizedItemProvider<>(this.itemLayoutRes, this.itemCallback);
        this.listAdapter.setBindListener(this);
        this.listAdapter.setSingleSelect(true);
        this.listAdapter.setItemLayoutId(this.itemPadding);
        this.listAdapter.onViewClicked(view.findViewById(ResourceIds.itemList));
        ViewHelper.refresh(view);
    }

    @Override 
    public void onItemClick(T t, View view) {
        // Only a row whose view is in the selected state commits the choice and closes the popup.
        if (view.isSelected()) {
            this.items.indexOf(t);
            selectItem(t);
            dismiss();
        }
    }
}
