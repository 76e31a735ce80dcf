/*
 * A contract for a toolbar widget: attaching a menu with a presenter callback, showing and hiding
 * the overflow menu, collapsing action views, setting the icon, and setting the window callback
 * and title.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ToolbarWrapper {
    void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    boolean hasExpandedActionView();

    void dismissPopupMenus();

    boolean hideOverflowMenu();

    boolean showOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean hasIcon();

    void setIcon(int resId);

    void collapseActionView();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);
}
