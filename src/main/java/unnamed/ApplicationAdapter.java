/*
 * Extends a filterable group adapter so that items of view type 0 are shown as app grid tiles,
 * while every other view type falls back to the superclass. Each tile gets the placeholder
 * drawable when it is created and the image source each time it is bound.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ApplicationAdapter extends FilterableGroupAdapter {

    public ImageSource dataSource;
    @DrawableRes
    public int placeholderResId = 0;

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only grid holders are released; other holder types get no cleanup here.
        if (holder instanceof AppGridViewHolder) {
            ((AppGridViewHolder) holder).recycle();
        }
    }

    public void setDataSource(ImageSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setPlaceholderResId(@DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == 0) {
            AppGridViewHolder holder = ((AppGridViewHolder) viewHolder);
            holder.bind(getItem(position), dataSource);
        } else
            super.onBindViewHolder(viewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return AppGridViewHolder.create(viewGroup, this, placeholderResId);
        } else {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
    }
}
