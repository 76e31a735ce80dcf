/*
 * RecyclerView holder that shows one NotificationSettings entry in a SimpleMenuItemView and
 * reports clicks with the adapter position. create builds the view, the constructor makes the
 * holder the view's click listener, and bind fills in the title and description.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ItemClickListener clickListener;

    public MenuItemViewHolder(View view, ItemClickListener clickListener) {
        super(view);
        this.clickListener = clickListener;

        view.setOnClickListener(this);
    }

    public static MenuItemViewHolder create(ViewGroup parent, ItemClickListener clickListener) {
        final View itemView = new SimpleMenuItemView(parent.getContext());
        // Full parent width, with height sized to the content.
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);

        return new MenuItemViewHolder(itemView, clickListener);
    }

    public void bind(NotificationSettings notificationSettings) {
        final SimpleMenuItemView itemView = (SimpleMenuItemView) this.itemView;

        itemView.setTitle(notificationSettings.getName());
        // Command types are joined with a spaced bullet; for example, A and B become "A • B".
        itemView.setDescription(StringUtils.join(notificationSettings.getCommandTypes(), " \u2022 "));
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The position may be NO_POSITION (-1) while the holder is unbound or being removed.
            clickListener.onItemClick(v, getBindingAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
