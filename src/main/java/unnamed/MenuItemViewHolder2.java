/*
 * RecyclerView holder that builds a SimpleMenuItemView in code and fills it from a
 * SecuritySettingItem. It reports each tap, with the item's adapter position, to an optional
 * listener. The holder registers itself as the view's click listener, so create and the
 * constructor are all the wiring needed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;

public class MenuItemViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
  public OnItemClickListener listener;

  public MenuItemViewHolder2(View itemView, OnItemClickListener listener) {
    super(itemView);
    this.listener = listener;
    itemView.setOnClickListener(this);
  }

  public static MenuItemViewHolder2 create(ViewGroup parent, OnItemClickListener listener) {
    SimpleMenuItemView view = new SimpleMenuItemView(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    return new MenuItemViewHolder2(view, listener);
  }

  public void bindItem(SecuritySettingItem securitySettingItem) {
    SimpleMenuItemView menuItem = (SimpleMenuItemView) this.itemView;
    menuItem.setIcon(ResourceUtils.getDrawable(securitySettingItem.getIconId()));
    menuItem.setTitle(ResourceUtils.getString(securitySettingItem.getTitleId()));
    // The description is the status text the item computes for its own current state.
    menuItem.setDescription(securitySettingItem.getStatusText(securitySettingItem.getState()));
    menuItem.setStatus(securitySettingItem.isAttentionRequired() ? SimpleMenuItemView.MenuItemStatus.ATTENTION_REQUIRED : SimpleMenuItemView.MenuItemStatus.NORMAL);
  }

  @Override
  public void onClick(View view) {
    if (this.listener != null) {
      int pos = getBindingAdapterPosition();
      // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter position, such as
      // during removal; such taps are dropped.
      if (-1 != pos) {
        this.listener.onItemClick(view, pos);
      }
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int i);
  }
}
