/*
 * Wraps an appcompat MenuBuilder and MenuPopupHelper. Items come from inflate2 or getMenu, show
 * and dismiss go to the helper, and item selections and dismissal reach two optional listeners.
 * Those listeners are read when each event fires, so they can be set before or after show.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.AttrRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Popup menu anchored to a view, shown through a {@link MenuPopupHelper}.
 */
public class PopupMenu {
    public final Context context;
    public final MenuBuilder menu;
    public final MenuPopupHelper menuPopupHelper;
    public MenuItemClickListener menuItemClickListener;
    /**
     * Has no setter; assign the field to receive dismissals.
     */
    public DismissListener dismissListener;

    public PopupMenu(@NonNull Context context, @NonNull View anchor) {
        // Delegates with gravity 0.
        this(context, anchor, 0);
    }

    public PopupMenu(@NonNull Context context, @NonNull View anchor, int gravity) {
        // Uses the theme's popupMenuStyle attribute and no explicit style resource.
        this(context, anchor, gravity, androidx.appcompat.R.attr.popupMenuStyle, 0);
    }

    public PopupMenu(@NonNull Context context, @NonNull View anchor, int gravity, @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        this.context = context;
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
                if (menuItemClickListener != null) {
                    return menuItemClickListener.onMenuItemClick(item);
                }

                // With no click listener, the selection is reported as unhandled.
                return false;
            }

            @Override
            public void onMenuModeChange(@NonNull MenuBuilder menu) {
            }
        });

        // The false argument is the helper's overflow-only flag.
        menuPopupHelper = new MenuPopupHelper(context, menu, anchor, false, popupStyleAttr, popupStyleRes);
        menuPopupHelper.setGravity(gravity);
        menuPopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss2(PopupMenu.this);
                }
            }
        });
    }

    /**
     * Repeated calls append more items to the same menu.
     */
    public void inflate2(@MenuRes int menuRes) {
        getMenuInflater().inflate(menuRes, menu);
    }

    @NonNull
    public Menu getMenu() {
        return menu;
    }

    @NonNull
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call.
        return new androidx.appcompat.view.SupportMenuInflater(context);
    }

    public void show() {
        menuPopupHelper.show();
    }

    public void dismiss() {
        menuPopupHelper.dismiss();
    }

    public void setOnMenuItemClickListener(@Nullable MenuItemClickListener listener) {
        // Null removes the listener, so selections return false.
        menuItemClickListener = listener;
    }

    public interface DismissListener {
        void onDismiss2(PopupMenu menu);
    }

    public interface MenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
