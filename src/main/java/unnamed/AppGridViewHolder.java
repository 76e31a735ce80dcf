/*
 * Holds the views of one app tile in a grid list and forwards taps to an item-action listener.
 * create inflates the layout and builds the holder. bind fills it from an AppItem and starts an
 * IconAnimator when an ImageSource is given, and recycle cancels that animator.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class AppGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final TextView nameView;
    public final ImageView iconView;
    public final ImageView badgeView;

    public IconAnimator iconAnimator;
    public SelectableViewHolder.OnItemActionListener clickListener;

    /**
     * The badge image is set once here, and bind only toggles its visibility. Without a listener
     * no click handlers are attached, so onClick and onLongClick never meet a null listener.
     */
    public AppGridViewHolder(@NonNull View itemView, @DrawableRes int badgeResId, SelectableViewHolder.OnItemActionListener icl) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);
        iconView = itemView.findViewById(R.id.icon);
        badgeView = itemView.findViewById(R.id.badge);
        badgeView.setImageResource(badgeResId);

        clickListener = icl;
        if (clickListener != null) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
    }

    static public AppGridViewHolder create(@NonNull ViewGroup parent, SelectableViewHolder.OnItemActionListener clickListener, @DrawableRes int badgeResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.component_grid_list_application_item, parent, false);
        return new AppGridViewHolder(viewItem, badgeResId, clickListener);
    }

    public void bind(GroupedItem2 item, ImageSource action) {
        // Every item must be an AppItem; any other GroupedItem2 throws ClassCastException here.
        AppItem i = (AppItem) item;
        this.nameView.setText(i.getName());
        this.badgeView.setVisibility(i.isBadgeVisible() ? View.VISIBLE : View.INVISIBLE);
        // Disabled apps stay visible but draw their icon at half opacity.
        this.iconView.setAlpha(i.isEnabled() ? 1f : 0.5f);
        // With no action, no animator is created, and any earlier one stays referenced until
        // recycle.
        if (null != action) {
            iconAnimator = new IconAnimator(i.getIconSource(), iconView, action);
            iconAnimator.load();
        }

        LocaleUtils.applyLegacyRtl(itemView);
    }

    /**
     * Cancels and clears the animator started by bind; with no animator it does nothing.
     */
    public void recycle() {
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
    }

    @Override
    public void onClick(View v) {
        // getBindingAdapterPosition returns NO_POSITION while the holder is not tied to adapter
        // data, and such taps are ignored.
        int index = getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION != index) {
            clickListener.onItemClick(index);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int index = getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION != index) {
            clickListener.onItemLongClick(index);
        }
        // Returning true consumes every long press, even an ignored one, so no click follows it.
        return true;
    }
}
