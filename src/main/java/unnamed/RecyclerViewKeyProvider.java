/*
 * Uses each RecyclerView item's adapter id as its selection key, mapping between adapter positions
 * and these Long keys.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewKeyProvider extends ItemKeyProvider<Long> {
    public final RecyclerView recyclerView;

    public RecyclerViewKeyProvider(RecyclerView recyclerView) {
        // Scope 0 is ItemKeyProvider.SCOPE_MAPPED.
        super(0);
        this.recyclerView = recyclerView;
    }

    @Nullable
    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Gives null while no adapter is attached.
        return adapter != null ? Long.valueOf(adapter.getItemId(position)) : null;
    }

    @Override
    public int getPosition(@NonNull Long key) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(key);
        // Returns -1 when no view holder with that id is found among the current views, such as an
        // item scrolled off screen.
        return viewHolder != null ? viewHolder.getLayoutPosition() : -1;
    }
}
