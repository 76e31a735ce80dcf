/*
 * RecyclerView adapter that shows group headers and selectable entries from a SortedList kept in a
 * fixed order, with a separate unsorted items list used for key lookups and returned by getItems.
 * The SortedList callback turns each insert, removal, move and change into the matching notify
 * call, so callers only change sortedItems. Clicks and long clicks from SelectableViewHolder both
 * reach the single ItemClickListener with the item at that position. Filtering is handed to an
 * ItemFilter built on this adapter.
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

public class FilterableGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable, SelectableViewHolder.OnItemActionListener {

    /**
     * Unsorted list used by indexOf and putItem; setItems replaces it, but updateItems leaves it
     * as it is.
     */
    public List<GroupedItem2> items = new ArrayList<>();
    public ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<GroupedItem2> items) {
        this.items = items;
        // Clearing first drops entries missing from the new list, before the new ones are inserted
        // in sorted order.
        sortedItems.clear();
        sortedItems.addAll(items);
    }

    public void updateItems(List<GroupedItem2> items) {
        // Batching merges the removals and additions into combined notify calls, which are sent
        // when endBatchedUpdates runs.
        sortedItems.beginBatchedUpdates();
        if (items != null) {
            // Walks backwards so that removing an entry does not shift the ones still to be
            // checked; contains compares with equals, not with the key.
            for (int i = sortedItems.size() - 1; i >= 0; i--) {
                GroupedItem2 item = sortedItems.get(i);
                if (!items.contains(item)) {
                    sortedItems.remove(item);
                }
            }
            // SortedList.addAll replaces an existing entry that compare ranks equal and
            // areItemsTheSame matches, instead of adding a copy.
            sortedItems.addAll(items);
        } else {
            // A null list empties the adapter.
            sortedItems.clear();
        }
        sortedItems.endBatchedUpdates();
    }

    public final SortedList<GroupedItem2> sortedItems =
            new SortedList<>(
                    GroupedItem2.class,
                    new SortedList.Callback<GroupedItem2>() {

                        @Override
                        public void onInserted(int first, int second) {
                            FilterableGroupAdapter.this.notifyItemRangeInserted(first, second);
                        }

                        @Override
                        public void onRemoved(int first, int second) {
                            FilterableGroupAdapter.this.notifyItemRangeRemoved(first, second);
                        }

                        @Override
                        public void onMoved(int first, int second) {
                            FilterableGroupAdapter.this.notifyItemMoved(first, second);
                        }

                        @Override
                        public void onChanged(int first, int second) {
                            FilterableGroupAdapter.this.notifyItemRangeChanged(first, second);
                        }

                        // Higher group ids first; inside a group the header (type 1) leads the items (type 0)
                        @Override
                        public int compare(GroupedItem2 left, GroupedItem2 right) {
                            // For example, group 3 sorts before group 1 because Integer.compare(1,
                            // 3) is negative; two headers of the same group keep a result of 0.
                            int result = Integer.compare(right.getGroupId(), left.getGroupId());
                            if (left.getGroupId() == right.getGroupId()) {
                                if (1 == left.getViewType() && right.getViewType() == 0) {
                                    result = -1;
                                } else if (left.getViewType() == 0 && 1 == right.getViewType()) {
                                    result = 1;
                                } else if (left.getViewType() == 0
                                        && right.getViewType() == 0) {
                                    result = left.compareWith(right);
                                }
                            }
                            return result;
                        }

                        @Override
                        public boolean areContentsTheSame(GroupedItem2 old, GroupedItem2 newItem) {
                            return old.equals(newItem);
                        }

                        @Override
                        public boolean areItemsTheSame(GroupedItem2 item1, GroupedItem2 item2) {
                            // Identity is the key compared without case, as in indexOf, so
                            // SortedList treats items whose keys differ only in case as the same
                            // entry.
                            return (item1.getKey().equalsIgnoreCase(item2.getKey()));
                        }
                    });

    @Override
    public int getItemCount() {
        return sortedItems.size();
    }

    public List<GroupedItem2> getItems() {
        return items;
    }

    public GroupedItem2 getItem(int position) {
        return sortedItems.get(position);
    }

    public int getSpanCount() {
        return 4;
    }

    public int getSpanSize(int position) {
        // Entries take one of the four columns from getSpanCount, while headers and any other type
        // span the full row.
        return getItemViewType(position) == 0 ? 1 : 4;
    }

    @Override
    public void onItemClick(int position) {
        notifyItemClicked(position);
    }

    @Override
    public void onItemLongClick(int position) {
        notifyItemClicked(position);
    }

    public void notifyItemClicked(int position) {
        if (this.clickListener != null) {
            this.clickListener.onItemClick(position, sortedItems.get(position));
        }
    }

    // View type 1 is a group header, anything else a selectable item
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return AppGroupHeaderViewHolder.create(parent);
            case 0:
                return SelectableViewHolder.create(parent, this);
            default:
                return SelectableViewHolder.create(parent, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ((AppGroupHeaderViewHolder) holder).bindItem((GroupedItem) sortedItems.get(position));
                break;
            case 0:
                ((SelectableViewHolder) holder).bindItem(sortedItems.get(position));
                break;
        }
    }

    public void putItem(int position, GroupedItem2 item) {
        // indexOf searches the unsorted list by key, so an item with the same key replaces its old
        // entry there; otherwise the item is appended.
        int oldIndex = indexOf(item);
        if (oldIndex > -1) {
            items.set(oldIndex, item);
        } else {
            items.add(item);
        }
        // updateItemAt replaces the entry at this sorted position and lets SortedList move it if
        // its sort order changed, so position must be a valid sorted index.
        sortedItems.updateItemAt(position, item);
    }

    @Override
    public int getItemViewType(int position) {
        return sortedItems.get(position).getViewType();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public final int indexOf(GroupedItem2 item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equalsIgnoreCase(item.getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Built once per adapter and returned by getFilter.
     */
    public ItemFilter filter = new ItemFilter(this);

    public interface ItemClickListener {
        void onItemClick(int pos, GroupedItem2 item);
    }
}
