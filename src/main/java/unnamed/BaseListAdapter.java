/*
 * A generic RecyclerView adapter that keeps its items in a list, inflates one layout per row and
 * stores each row's item on its holder so that row clicks can report it. Subclasses supply the
 * layout id, and can override newHolder, bindItem and onDataChanged as hooks. The click listener
 * is read only when a holder is created, so holders made before setClickListener keep whatever
 * listener, or none, they were built with. Clicks are debounced and report the clicked view's id
 * together with the item currently stored on that holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter with clicking feature. Handles click listening and items storing.
 * Inherit it and implement {@link #getItemLayoutId()}; override {@link #newHolder(View)}
 * to use a custom item holder.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemHolder> {

    @Nullable
    public ClickListener<T> clickListener;
    /**
     * Public and replaced wholesale by setItems, so it may be the caller's own list rather than a
     * copy owned by the adapter.
     */
    public List<T> items = new ArrayList<>();

    /**
     * @return layout resource id of an item
     */
    public abstract int getItemLayoutId();

    public ItemHolder<T> newHolder(View v) {
        return new ItemHolder<>(v);
    }

    @NonNull
    @Override
    public BaseListAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured here, once per holder, and is not re-read when RecyclerView
        // later recycles and rebinds the holder.
        ItemHolder<T> holder = newHolder(inflateItemView(parent));
        holder.bindClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListAdapter.ItemHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public View inflateItemView(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still gives the view layout params that match the parent.
        return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
    }

    public void bindItem(@NonNull ItemHolder<T> holder, T item) {
        ItemHolder.writeItem(holder, item);
    }

    public void setClickListener(@Nullable ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public ClickListener<T> getClickListener() {
        return clickListener;
    }

    public void setItems(@NonNull List<T> newItems) {
        // A snapshot of the current contents is taken before the swap, so an overriding
        // onDataChanged can compare old and new even if the old list is later modified.
        List<T> oldItems = new ArrayList<>(items);
        // From here on, items is the caller's list itself, so a later insertItems call adds into
        // that list.
        items = newItems;
        onDataChanged(oldItems, newItems);
    }

    public void insertItems(int offset, @NonNull List<T> newItems) {
        // offset must lie between 0 and the current size; for example, offset 2 with three new
        // items reports positions 2, 3 and 4 as inserted.
        items.addAll(offset, newItems);
        notifyItemRangeInserted(offset, newItems.size());
    }

    @NonNull
    public List<T> getItems() {
        return items;
    }

    public void onDataChanged(List<T> oldItems, List<T> newItems) {
        // The default ignores both lists and asks for a full rebind; subclasses can override it to
        // report finer changes.
        notifyDataSetChanged();
    }

    /**
     * Listener notifies about clicking on item
     */
    public interface ClickListener<T> {

        /**
         * id is the clicked view's resource id, not the adapter position.
         */
        void onItemClick(int id, T item);
    }

    /**
     * Basic implementation of item holder. Holds any object.
     */
    public static class ItemHolder<T> extends RecyclerView.ViewHolder {

        public T item;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public static <T> T writeItem(ItemHolder<T> thisRef, T newItem) {
            thisRef.item = newItem;
            return newItem;
        }

        public static <T> T readItem(ItemHolder<T> thisRef) {
            return thisRef.item;
        }

        public T getItem() {
            return item;
        }

        public void bindClickListener(@Nullable ClickListener<T> clickListener) {
            // With a null listener no click handler is set at all, so the row view stays without a
            // click listener.
            if (clickListener != null) {
                this.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The item is read at click time, so the click reports the item from the
                        // latest bind, not the one present when the listener was attached.
                        clickListener.onItemClick(v.getId(), readItem(ItemHolder.this));
                    }

                    @Override
                    public void onClick(View v) {
                        // Clicks pass through ClickHandler2, which is expected to call
                        // onSafeClick.
                        ClickHandler2.handleClick(this, v);
                    }
                });
            }
        }
    }
}
