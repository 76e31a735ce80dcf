/*
 * Shows grouped items in a RecyclerView, kept in a SortedList ordered by group, with the header
 * first and then items by title. The SortedList callback forwards each insert, remove, move and
 * change to the matching adapter notification, so list edits update the view without a full
 * refresh. A separate plain items list backs getItems and indexOfItem. Header rows span the whole
 * four-column grid while item rows take one column. Clicks on item rows go to an optional
 * ItemListener, together with the item at the clicked position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.List;

public class GroupedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Passed to every item row when it is bound.
     */
    public ImageSource selectionState;
    public List<GroupedItem> items = new ArrayList<>();
    public ItemListener listener;
    public final SortedList<GroupedItem> sortedItems = new SortedList<>(GroupedItem.class,
            new SortedList.Callback<GroupedItem>() {
                @Override
                public void onInserted(int position, int count) {
                    GroupedItemAdapter.this.notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    GroupedItemAdapter.this.notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    GroupedItemAdapter.this.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count) {
                    GroupedItemAdapter.this.notifyItemRangeChanged(position, count);
                }

                @Override
                public boolean areContentsTheSame(GroupedItem oldItem, GroupedItem newItem) {
                    // Uses equals, so an item that is no longer equal to its old version is
                    // redrawn.
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(GroupedItem item1, GroupedItem item2) {
                    // Identity is the name ignoring case, so "Alpha" and "alpha" count as the same
                    // row.
                    return item1.getName().equalsIgnoreCase(item2.getName());
                }

                @Override
                public int compare(GroupedItem item1, GroupedItem item2) {
                    // Groups sort ascending by id, so group 2 comes before group 5 whatever the
                    // row types.
                    int result = Integer.compare(item1.getGroupId(), item2.getGroupId());

                    if (item1.getGroupId() != item2.getGroupId()) {
                        return result;

                    } else if (item1.getItemType() == 0 && 1 == item2.getItemType()) {
                        // Within a group, a type-0 row (the header) comes before a type-1 row.
                        return -1;

                    } else if (1 == item1.getItemType() && item2.getItemType() == 0) {
                        return 1;

                    } else if (1 == item1.getItemType() && 1 == item2.getItemType()) {
                        // Two type-1 rows compare by title, then by subtitle when titles tie, both
                        // ignoring case; both must be TitledItem or the cast fails.
                        TitledItem itemWrapper1 = (TitledItem) item1;
                        TitledItem itemWrapper2 = (TitledItem) item2;

                        result = itemWrapper1.getTitle().compareToIgnoreCase(itemWrapper2.getTitle());
                        if (result == 0) {
                            result = itemWrapper1.getSubtitle().compareToIgnoreCase(itemWrapper2.getSubtitle());
                        }
                    }

                    // Any other pair within one group, such as two headers, compares equal.
                    return result;
                }
            }
    );
    public final ItemNameFilter filter = new ItemNameFilter(this);

    public interface ItemListener {

        void onItemClick(int position, GroupedItem item);

        void onItemLongClick(int position, GroupedItem item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only item rows (type 1) are recycled here.
        if (holder.getItemViewType() == 1) {
            ((ItemViewHolder) holder).recycle();
        }
    }

    public List<GroupedItem> getItems() {
        return items;
    }

    /**
     * A linear scan matching by name ignoring case, like areItemsTheSame; returns -1 when absent.
     */
    public final int indexOfItem(GroupedItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equalsIgnoreCase(item.getName())) {
                return i;
            }
        }

        return -1;
    }

    public int getSpanSize(int itemPosition) {
        // Example: a header (type 0) spans 4 columns and an item (type 1) spans 1, so four items
        // fit in a row.
        return 1 != getItemViewType(itemPosition) ? 4 : 1;
    }

    public void setSelectionState(ImageSource selectionState) {
        this.selectionState = selectionState;
    }

    public int getSpanCount() {
        return 4;
    }

    public void insertItem(int position, GroupedItem item) {
        // The raw list is updated by name first, replacing a match or appending the item.
        int index = indexOfItem(item);

        if (index > -1) {
            items.set(index, item);
        } else {
            items.add(item);
        }

        // position must be a valid index in sortedItems; SortedList moves the item if its new sort
        // position differs.
        sortedItems.updateItemAt(position, item);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void replaceAll(List<GroupedItem> newItems) {
        // The given list itself becomes the raw list, so later changes the caller makes to it show
        // in getItems.
        this.items = newItems;
        sortedItems.clear();
        sortedItems.addAll(newItems);
    }

    public void updateItems(List<GroupedItem> newItems) {
        // Batching merges the removals and additions into combined notifications.
        sortedItems.beginBatchedUpdates();

        if (newItems != null) {
            // Walks backwards so a removal does not shift indices still to be visited; rows absent
            // from newItems by equals are removed.
            for (int index = sortedItems.size() - 1; index >= 0; index--) {
                GroupedItem item = sortedItems.get(index);
                if (!newItems.contains(item)) {
                    sortedItems.remove(item);
                }
            }

            // addAll keeps rows already present and inserts the new ones in sorted position.
            sortedItems.addAll(newItems);

        } else {
            // A null list clears every row.
            sortedItems.clear();
        }

        sortedItems.endBatchedUpdates();
    }

    @Override
    public int getItemCount() {
        return sortedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sortedItems.get(position).getItemType();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows of any other view type are left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                ((HeaderViewHolder) holder).bind(sortedItems.get(position));
                break;
            case 1:
                ((ItemViewHolder) holder).bind(sortedItems.get(position), selectionState);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 gets an item row.
        switch (viewType) {
            case 0:
                return HeaderViewHolder.create(parent);
            default:
                return ItemViewHolder.create(parent, new ItemViewHolder.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (listener != null) {
                            // The item is looked up at click time, so it matches the current
                            // sorted order.
                            listener.onItemClick(position, sortedItems.get(position));
                        }
                    }

                    @Override
                    public void onLongClick(int position) {
                        if (listener != null) {
                            listener.onItemLongClick(position, sortedItems.get(position));
                        }
                    }
                });
        }
    }
}
