/*
 * Keeps header and device rows in a SortedList whose callback orders them by group, tells rows
 * apart by a case-insensitive title match, builds a Bundle of changed fields, and forwards each
 * structural change to RecyclerView notifications. The put and remove methods first find an
 * existing row by title, then update, insert or remove it. The list variants wrap their loop in
 * batched updates and report the item count once at the end. Binding either fills the whole row
 * or, when a Bundle payload is given, sets only the fields it names. Clicks on device rows reach
 * the registered DeviceActionListener with the row at the clicked position.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.quanorix.ems.connectedhome.core.common.entities.Device;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DeviceListItem;
import unnamed.GroupKey;
import unnamed.GroupedItem3;
import unnamed.HeaderViewHolder2;

public class NetworkDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The item click listener.
     */
    public interface DeviceActionListener {
        /**
         * The single click event handler.
         *
         * @param view     (View)
         * @param position (int) item position
         * @param item     (GroupedItem3) item data
         */
        void onItemClick(View view, int position, GroupedItem3 item);

        /**
         * The long click event handler.
         *
         * @param view     (View)
         * @param position (int) item position
         * @param item     (GroupedItem3) item data
         */
        void onItemLongClick(View view, int position, GroupedItem3 item);
    }

    /**
     * The item count change listener object.
     */
    public interface CountChangeListener {
        /**
         * Provides the updated number of items to the listener.
         *
         * @param count (int) count of items.
         */
        void onCountChanged(int count);
    }

    /**
     * Used only when creating device rows; header rows come from HeaderViewHolder2.create, which
     * is not passed this value.
     */
    @LayoutRes
    public final int layoutResId;
    /**
     * May be null; both click callbacks in onCreateViewHolder check for null before calling it.
     */
    public DeviceActionListener itemListener;
    /**
     * When null, notifyCountChanged does nothing.
     */
    public CountChangeListener countListener;
    /**
     * Every add, update, remove or move on this list reaches the adapter through the callback
     * below, so callers never need to notify RecyclerView themselves.
     */
    public final SortedList<GroupedItem3> items = new SortedList(GroupedItem3.class, new SortedList.Callback<GroupedItem3>() {
        @Override
        public int compare(GroupedItem3 a1, GroupedItem3 a2) {
            // Group id ascending decides first; within one group the order is item type, then
            // selection, then category, then title. For example, any row of group 1 sorts before
            // any row of group 2, whatever its type.
            int result = Integer.compare(a1.getGroupId(), a2.getGroupId());
            if (a1.getGroupId() == a2.getGroupId()) {
                // Item type 0 sorts before type 1 in the same group. Two type-0 rows in one group
                // keep the result 0 from the group comparison.
                if (a1.getItemType() == 0 && 1 == a2.getItemType()) { // Header first
                    result = -1;
                } else if (1 == a1.getItemType() && a2.getItemType() == 0) { // content after header
                    result = 1;
                } else {
                    if (1 == a1.getItemType() && 1 == a2.getItemType()) { // content
                        // These casts assume every type-1 item is a DeviceListItem; any other
                        // class with type 1 would throw ClassCastException here.
                        DeviceListItem device1 = (DeviceListItem) a1;
                        DeviceListItem device2 = (DeviceListItem) a2;
                        // A selected device precedes every unselected one in its group, even one
                        // with a higher category value.
                        if (device1.isSelected() && !device2.isSelected()) { // My device always first
                            return -1;
                        } else if (!device1.isSelected() && device2.isSelected()) {
                            return 1;
                        }
                        // Negating the compare gives descending category values, so a value of 3
                        // sorts before 1. Equal values fall back to title ascending, ignoring
                        // case: "alpha" before "Beta".
                        if (0 == (result = -Integer.compare(device1.getCategory().getValue(), device2.getCategory().getValue()))) {
                            result = a1.getTitle().compareToIgnoreCase(a2.getTitle()); // sort by key asc
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public boolean areContentsTheSame(@NonNull GroupedItem3 oldItem, @NonNull GroupedItem3 newItem) {
            // Depends on GroupedItem3.equals; when this returns false for a matched row,
            // SortedList asks getChangePayload for the differences.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull GroupedItem3 a1, @NonNull GroupedItem3 a2) {
            // Identity is the title, ignoring case, the same test indexOfItem uses, so re-adding a
            // row with the same title updates it in place.
            return a1.getTitle().equalsIgnoreCase(a2.getTitle());
        }

        /**
         * Collects the changed fields of the given items into a bundle.
         */
        @Nullable
        @Override
        public Object getChangePayload(@NonNull GroupedItem3 a1, @NonNull GroupedItem3 a2) {
            // The keys written here are the ones read back by the payload overload of
            // onBindViewHolder.
            Bundle diffBundle = new Bundle();
            // Header text is compared only when both rows are GroupKey instances; an old name of
            // null never adds a header_text entry.
            if ((a1 instanceof GroupKey) && (a2 instanceof GroupKey)) {
                GroupKey key1 = (GroupKey) a1;
                GroupKey key2 = (GroupKey) a2;
                if (null != key1.getNameValue()) {
                    if (!key1.getNameValue().equals(key2.getNameValue())) {
                        diffBundle.putString("header_text", key2.getNameValue());
                    }
                }
            } else if ((a1 instanceof DeviceListItem) && (a2 instanceof DeviceListItem)) {
                DeviceListItem device1 = (DeviceListItem) a1;
                DeviceListItem device2 = (DeviceListItem) a2;
                // A resource id is added whenever it differs, even when the new id is 0; the
                // payload bind skips values that are not positive.
                if (device1.getIconRes() != device2.getIconRes()) {
                    diffBundle.putInt("category_icon", device2.getIconRes());
                }
                if (device1.getTitleRes() != device2.getTitleRes()) {
                    diffBundle.putInt("category_name", device2.getTitleRes());
                }
                if (device1.getSubtitleRes() != device2.getSubtitleRes()) {
                    diffBundle.putInt("platform_name", device2.getSubtitleRes());
                }
                // Each string field is compared only when the old value is non-null, so a change
                // from null to text adds no entry.
                if (null != device1.getPrimaryText()) {
                    if (!device1.getPrimaryText().equals(device2.getPrimaryText())) {
                        diffBundle.putString("last_seen", device2.getPrimaryText());
                    }
                }
                if (null != device1.getSecondaryText()) {
                    if (!device1.getSecondaryText().equals(device2.getSecondaryText())) {
                        diffBundle.putString("ip_address", device2.getSecondaryText());
                    }
                }
                if (null != device1.getTertiaryText()) {
                    if (!device1.getTertiaryText().equals(device2.getTertiaryText())) {
                        diffBundle.putString("mac_address", device2.getTertiaryText());
                    }
                }
                if (null != device1.getButtonText()) {
                    if (!device1.getButtonText().equals(device2.getButtonText())) {
                        diffBundle.putString("name", device2.getButtonText());
                    }
                }
                if (null != device1.getExtraText()) {
                    if (!device1.getExtraText().equals(device2.getExtraText())) {
                        diffBundle.putString("manufacturer", device2.getExtraText());
                    }
                }
                if (null != device1.getHintText()) {
                    if (!device1.getHintText().equals(device2.getHintText())) {
                        diffBundle.putString("model", device2.getHintText());
                    }
                }
                // my_device is stored only when selection changes; the payload bind uses it only
                // together with last_seen.
                if (device1.isSelected() != device2.isSelected()) {
                    diffBundle.putBoolean("my_device", device2.isSelected());
                }
                // The category is compared by reference and stored as a Serializable, which the
                // payload bind reads back as Device.TrustStatus.
                if (device1.getCategory() != device2.getCategory()) {
                    diffBundle.putSerializable("device_status", device2.getCategory());
                }
                if (device1.getBadgeRes() != device2.getBadgeRes()) {
                    diffBundle.putInt("vulnerability_background", device2.getBadgeRes());
                }
                if (device1.getOverlayRes() != device2.getOverlayRes()) {
                    diffBundle.putInt("vulnerability_icon", device2.getOverlayRes());
                }
            }
            // Null rather than an empty Bundle when no tracked field changed.
            return 0 == diffBundle.size() ? null : diffBundle;
        }

        // Each structural callback maps to the matching adapter notification. For onMoved the two
        // arguments are the from and to positions.
        @Override
        public void onRemoved(int start, int count) {
            NetworkDeviceAdapter.this.notifyItemRangeRemoved(start, count);
        }

        @Override
        public void onChanged(int start, int count) {
            NetworkDeviceAdapter.this.notifyItemRangeChanged(start, count);
        }

        @Override
        public void onMoved(int start, int count) {
            NetworkDeviceAdapter.this.notifyItemMoved(start, count);
        }

        @Override
        public void onInserted(int start, int count) {
            NetworkDeviceAdapter.this.notifyItemRangeInserted(start, count);
        }
    });

    /**
     * Default constructor.
     *
     * @param itemLayoutId ID of the item's layout resource.
     */
    public NetworkDeviceAdapter(@LayoutRes int itemLayoutId) {
        super();
        layoutResId = itemLayoutId;
    }

    /**
     * Add an item to the adapter's collection.
     *
     * @param item an instance of the {@link GroupedItem3} class
     */
    public void putItem(GroupedItem3 item) {
        // Same as addItem with notify set, so the count listener is told after this single change.
        addItem(item, true);
    }

    /**
     * Add the item to the adapter's collection.
     *
     * @param item {@link GroupedItem3} instance
     */
    public final void addItem(GroupedItem3 item, boolean notify) {
        // Match by title, not by equals. A match is replaced through updateItemAt, which also
        // moves the row if its sort position changed.
        int index = indexOfItem(item);
        if (-1 != index) { // found update item
            items.updateItemAt(index, item);
        } else { // not found, add new one
            items.add(item);
        }
        // Batch callers pass false so the count is reported only once, after the whole list is
        // processed.
        if (notify) {
            notifyCountChanged();
        }
    }

    /**
     * Adds the items of the given list to the adapter, updating the ones already present.
     *
     * @param data a list of {@link GroupedItem3} instances to be inserted into the adapter.
     */
    public void putItems(List<GroupedItem3> data) {
        // A list that CollectionUtils.isEmpty reports as empty opens no batch, but the count is
        // still reported below.
        if (!CollectionUtils.isEmpty(data)) {
            // Between begin and end, SortedList collects its callbacks so RecyclerView gets merged
            // notifications when endBatchedUpdates runs.
            items.beginBatchedUpdates();
            for (GroupedItem3 item : data) {
                addItem(item, false);
            }
            items.endBatchedUpdates();
        }
        notifyCountChanged(); // always update count after replace all
    }

    /**
     * Get the index of an item in the adapter.
     *
     * @param item An item instance of the {@link GroupedItem3} class
     * @return position of the item in the adapter, -1 otherwise
     */
    public final int indexOfItem(GroupedItem3 item) {
        // Linear scan returning the first index whose title matches ignoring case, or -1; the
        // given item must not be null.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equalsIgnoreCase(item.getTitle())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Get item's list of the adapter
     *
     * @return List<GroupedItem3> instance
     */
    public List<GroupedItem3> getItemList() {
        // Builds a new list in the current sorted order, so changes to the returned list do not
        // touch the adapter.
        List<GroupedItem3> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            items.add(this.items.get(i));
        }
        return items;
    }

    /**
     * Fire the item count change event.
     */
    public final void notifyCountChanged() {
        // The count reported covers all rows, headers included.
        if (null != countListener) {
            countListener.onCountChanged(getItemCount());
        }
    }

    /**
     * Removes all items from the adapter.
     */
    public void clear() {
        // SortedList.clear reports every row through onRemoved, which notifies RecyclerView.
        items.clear();
        notifyCountChanged();
    }

    /**
     * Remove an item from the adapter.
     *
     * @param item An item instance of the {@link GroupedItem3} class
     */
    public void removeItem(GroupedItem3 item) {
        removeItem(item, true);
    }

    /**
     * Removes an item from the adapter.
     *
     * @param item {@link GroupedItem3} instance
     */
    public final void removeItem(GroupedItem3 item, boolean notify) {
        // An item with no matching title is ignored; the count is still reported when notify is
        // true.
        int index = indexOfItem(item);
        if (-1 != index) { // found
            items.removeItemAt(index);
        }
        if (notify) {
            notifyCountChanged();
        }
    }

    /**
     * Removes the items of the given list from the adapter.
     *
     * @param data a list of {@link GroupedItem3} instances to be removed from the adapter.
     */
    public void removeAll(List<GroupedItem3> data) {
        // Mirrors putItems: an empty input skips the batch but still reports the count.
        if (!CollectionUtils.isEmpty(data)) {
            items.beginBatchedUpdates();
            for (GroupedItem3 item : data) {
                removeItem(item, false);
            }
            items.endBatchedUpdates();
        }
        notifyCountChanged();
    }

    /**
     * Set the item's action listener.
     *
     * @param listener Item's action listener object to be notified on click action from user
     */
    public void setItemListener(DeviceActionListener listener) {
        itemListener = listener;
    }

    /**
     * Set the item count change listener.
     *
     * @param listener Item's count changes listener object to be called every time when the adapter dataset changes
     */
    public void setCountListener(CountChangeListener listener) {
        countListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own item type is its view type: 0 selects a header holder, any other value a
        // device holder.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types other than 0 and 1 bind nothing.
        switch (holder.getItemViewType()) {
            case 0:
                HeaderViewHolder2 headerHolder = (HeaderViewHolder2) holder;
                headerHolder.bind(items.get(position));
                break;
            case 1:
                NetworkDeviceViewHolder contentHolder = (NetworkDeviceViewHolder) holder;
                contentHolder.bind(items.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it is cast to Bundle; any other payload type would
        // throw ClassCastException.
        if (!payloads.isEmpty()) {
            Bundle bundle = (Bundle) payloads.get(0);
            switch (holder.getItemViewType()) {
                case 0:
                    HeaderViewHolder2 headerHolder = (HeaderViewHolder2) holder;
                    String headerText = bundle.getString("header_text", null);
                    if (null != headerText) {
                        headerHolder.setHeaderText(headerText);
                    }
                    break;
                case 1:
                    NetworkDeviceViewHolder contentHolder = (NetworkDeviceViewHolder) holder;
                    // Resource ids of 0 or less count as absent, matching the default of 0 used
                    // here.
                    int categoryIcon = bundle.getInt("category_icon", 0);
                    if (categoryIcon > 0) {
                        contentHolder.setCategoryIcon(categoryIcon);
                    }
                    int categoryNameText = bundle.getInt("category_name", 0);
                    if (categoryNameText > 0) {
                        contentHolder.setCategoryName(categoryNameText);
                    }
                    int platformName = bundle.getInt("platform_name", 0);
                    if (platformName > 0) {
                        contentHolder.setPlatformName(platformName);
                    }
                    String lastSeen = bundle.getString("last_seen", null);
                    // my_device defaults to false and takes effect only when last_seen is present.
                    // If selection changes but the last-seen text does not, the Bundle holds only
                    // my_device and the label is left as it was.
                    boolean myDevice = bundle.getBoolean("my_device", false);
                    if (null != lastSeen) {
                        contentHolder.setLastSeen(lastSeen, myDevice);
                    }
                    String ipAddress = bundle.getString("ip_address", null);
                    if (null != ipAddress) {
                        contentHolder.setIpAddress(ipAddress);
                    }
                    String macAddress = bundle.getString("mac_address", null);
                    if (null != macAddress) {
                        contentHolder.setMacAddress(macAddress);
                    }
                    String deviceName = bundle.getString("name", null);
                    if (null != deviceName) {
                        contentHolder.setDeviceName(deviceName);
                    }
                    String manufacturerText = bundle.getString("manufacturer", null);
                    if (null != manufacturerText) {
                        contentHolder.setManufacturer(manufacturerText);
                    }
                    String modelText = bundle.getString("model", null);
                    if (null != modelText) {
                        contentHolder.setModel(modelText);
                    }
                    // getSerializable returns null when the key is absent, so the status icon
                    // stays unchanged.
                    Device.TrustStatus trustStatus = (Device.TrustStatus) bundle.getSerializable("device_status");
                    if (null != trustStatus) {
                        contentHolder.setDeviceStatus(trustStatus);
                    }
                    int backgroundResId = bundle.getInt("vulnerability_background", 0);
                    if (backgroundResId > 0) {
                        contentHolder.setVulnerabilityBackground(backgroundResId);
                    }
                    int iconResId = bundle.getInt("vulnerability_icon", 0);
                    if (iconResId > 0) {
                        contentHolder.setVulnerabilityIcon(iconResId);
                    }
                    break;
                default:
                    break;
            }
        } else { // if payloads empty, do a normal bind
            // An empty payload list means a full bind of every field.
            onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets a header holder. Any other type gets a device holder inflated from
        // layoutResId, with a listener that maps clicks back to rows in this list.
        return (viewType == 0) ? HeaderViewHolder2.create(parent) : NetworkDeviceViewHolder.create(
                parent,
                layoutResId,
                new NetworkDeviceViewHolder.DeviceClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // -1 is RecyclerView.NO_POSITION, which the holder reports when it no
                        // longer has an adapter position. The row is looked up at click time, so
                        // it is the one currently shown at that position.
                        if (null != NetworkDeviceAdapter.this.itemListener && position != -1) { // support RecyclerView.NO_POSITION
                            NetworkDeviceAdapter.this.itemListener.onItemClick(view, position, items.get(position));
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        if (null != NetworkDeviceAdapter.this.itemListener && position != -1) { // support RecyclerView.NO_POSITION
                            NetworkDeviceAdapter.this.itemListener.onItemLongClick(view, position, items.get(position));
                        }
                    }
                }
        );
    }
}
