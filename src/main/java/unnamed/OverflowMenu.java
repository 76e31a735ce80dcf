package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Overflow menu of a page's actions, shown as a popup under an anchor view. Each row has the
 * action's icon and text; the access filter decides which rows show a lock. A click on any row,
 * locked or not, closes the menu and goes to the item listener.
 */
public class OverflowMenu {
    public final List<GuiAction> items = new ArrayList<>();
    public AccessRule filter;
    public ItemListener itemListener;
    public PopupWindow popup;
    public LinearLayout container;

    public void setFilter(AccessRule accessRule) {
        this.filter = accessRule;
        // An open menu updates its lock views at once.
        if (this.container != null) {
            for (int i = 0; i < this.container.getChildCount(); i++) {
                View row = this.container.getChildAt(i);
                updateLock(row, (GuiAction) row.getTag());
            }
        }
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public void addItem(GuiAction action) {
        this.items.add(action);
    }

    public final boolean isItemAllowed(GuiAction action) {
        return this.filter == null || this.filter.isAllowed(action.getRequest());
    }

    public final void updateLock(View row, GuiAction action) {
        View lock = row.findViewById(ResourceIds.itemLocked);
        if (lock != null) {
            lock.setVisibility(isItemAllowed(action) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds the rows anew on each call, so items added since the last show appear.
     */
    public void show(View anchor) {
        close();
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        LinearLayout layout = new LinearLayout(anchor.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (GuiAction action : this.items) {
            View row = inflater.inflate(LayoutIds.bottomItem, layout, false);
            row.setTag(action);
            if (row.findViewById(ResourceIds.itemIcon) != null) {
                ViewUtils.setImageResourceById(row, ResourceIds.itemIcon, action.getIconRes());
            }
            if (action.getTextRes() != 0 && row.findViewById(ResourceIds.itemText) != null) {
                ViewUtils.setTextResourceById(row, ResourceIds.itemText, action.getTextRes());
            }
            updateLock(row, action);
            row.setOnClickListener(view -> onRowClicked((GuiAction) view.getTag()));
            layout.addView(row);
        }
        this.container = layout;
        this.popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popup.setOutsideTouchable(true);
        this.popup.setOnDismissListener(() -> {
            this.popup = null;
            this.container = null;
        });
        this.popup.showAsDropDown(anchor);
    }

    public final void onRowClicked(GuiAction action) {
        close();
        if (this.itemListener != null) {
            this.itemListener.onItemClicked(action);
        }
    }

    public void close() {
        if (this.popup != null) {
            this.popup.dismiss();
        }
        this.popup = null;
        this.container = null;
    }

    public interface ItemListener {
        void onItemClicked(GuiAction action);
    }
}
