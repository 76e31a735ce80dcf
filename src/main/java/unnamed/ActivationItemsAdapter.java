/*
 * Shows a sectioned RecyclerView list of ThreatItem rows under header rows, with at most one row
 * selected at a time. Positions, view types and row data all come from the
 * AntivirusSectionsAdapter in items. onCreateViewHolder and onBindViewHolder send types 0 and 2 to
 * headers and types 1 and 3 to item rows. A row click reaches onItemClicked through the holder's
 * select listener, which clears the old selection and stores the new one. A bound row shows its
 * delete button only while selected, and that button reports the row's item to deleteListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class ActivationItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selection is kept by item, not by position, and compared with equals. It therefore survives
     * list changes as long as an equal item is still present.
     */
    public ThreatItem selectedItem;
    public ItemCallback<ThreatItem> deleteListener;
    /**
     * Loaded once, when the adapter is created, and handed to ThreatIconBinder with every bound
     * item row.
     */
    public Drawable defaultIcon = ResourceUtils.getDrawable(R.drawable.menu_icon_file);
    public AntivirusSectionsAdapter items = new AntivirusSectionsAdapter(this);

    public AntivirusSectionsAdapter getItems() {
        return items;
    }

    public final boolean isSelected(ThreatItem item) {
        return selectedItem != null && selectedItem.equals(item);
    }

    //region Binding
    public final void bindHeader(HeaderHolder holder, Integer title) {
        ((TextView) holder.itemView).setText(title);
    }

    /**
     * The checked state is derived from selectedItem on every bind, so a recycled holder never
     * keeps the highlight of the row it showed before.
     */
    public final void bindItem(ItemHolder holder, ThreatItem item) {
        new ThreatIconBinder(item, defaultIcon, false).bindItem((ViewGroup) holder.itemView);
        holder.setItem(item);
        holder.setChecked(isSelected(item));
    }
    //endregion

    //region ViewHolder creation
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // bindHeader casts the holder's root view straight to TextView, so this layout's root must
        // be a TextView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.antivirus_white_list_header, parent, false);
        return new HeaderHolder(view);
    }

    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.antivirus_white_list_item, parent, false);

        ItemHolder itemHolder = new ItemHolder(view);
        // The delete listener is copied into each holder when the holder is created.
        // setDeleteListener must therefore be called before the RecyclerView creates holders;
        // holders that already exist keep the listener they got.
        itemHolder.setDeleteListener(deleteListener);
        itemHolder.setSelectListener(this::onItemClicked);
        return itemHolder;
    }
    //endregion

    public final void onItemClicked(ThreatItem item) {
        // Clicking the row that is already selected does nothing. Otherwise the old row is cleared
        // before the new one is marked, so only one row shows as selected.
        if (selectedItem == null || !selectedItem.equals(item)) {
            clearSelection();
            select(item);
        }
    }

    public final void select(ThreatItem item) {
        selectedItem = item;
        // Stores the new selection and passes its position in items to k. The previous row was
        // already cleared by onItemClicked's call to clearSelection.
        k(items.indexOf(item));
    }

    public void setDeleteListener(ItemCallback<ThreatItem> listener) {
        this.deleteListener = listener;
    }

    public final void clearSelection() {
        if (selectedItem != null) {
            // The position is looked up before the field is nulled. When the item is no longer in
            // the list the index is -1 and no row is refreshed.
            int itemIndex = items.indexOf(selectedItem);
            selectedItem = null;
            if (itemIndex != -1) {
                notifyItemChanged(itemIndex);
            }
        }
    }

    //region Adapter
    @Override
    public int getItemCount() {
        return items.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return items.getType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A header's data is an Integer that bindHeader passes to TextView.setText as a string
        // resource id; an item row's data is a ThreatItem. The casts rely on items returning data
        // that matches the type at the same position.
        int sectionType = items.getType(position);
        Object item = items.getItem(position);
        switch (sectionType) {
            case 0:
            case 2:
                bindHeader((HeaderHolder) holder, (Integer) item);
                break;
            case 1:
            case 3:
                bindItem((ItemHolder) holder, (ThreatItem) item);
                break;
            default:
                Logger2.logErrorValues(ActivationItemsAdapter.class, "${3}");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 2:
                return createHeaderViewHolder(parent);
            case 1:
            case 3:
                return createItemViewHolder(parent);
            default:
                // An unknown view type is logged and yields a null holder.
                Logger2.logErrorValues(ActivationItemsAdapter.class, "${2}");
                return null;
        }
    }
    //endregion

    public interface ItemCallback<T> {
        void onItem(T item);
    }

    //region ViewHolders
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ThreatItem item;
        public ItemCallback<ThreatItem> deleteListener;
        public ItemCallback<ThreatItem> selectListener;
        public ImageView deleteButton;

        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this::onRowClick);
            deleteButton = itemView.findViewById(R.id.item_action_delete);

            deleteButton.setOnClickListener(this::onDeleteClick);
        }

        private void onRowClick(View view) {
            selectListener.onItem(item);
        }

        private void onDeleteClick(View view) {
            deleteListener.onItem(item);
        }

        public void setItem(ThreatItem item) {
            this.item = item;
        }

        public void setSelectListener(ItemCallback<ThreatItem> listener) {
            selectListener = listener;
        }

        public void setDeleteListener(ItemCallback<ThreatItem> listener) {
            deleteListener = listener;
        }

        public void setChecked(boolean checked) {
            this.itemView.setSelected(checked);
            // INVISIBLE rather than GONE keeps the button's space, so row content does not shift
            // when the selection moves.
            deleteButton.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
    //endregion
}
