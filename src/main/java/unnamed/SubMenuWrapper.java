/*
 * Exposes an internal submenu through the platform SubMenu interface. Each header and icon setter
 * forwards to the delegate and returns this wrapper, so chained calls stay on the wrapper and
 * never reach the delegate directly. getItem converts the delegate's item through the base class's
 * menu-item wrapping. The base MenuWrapper receives the same delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class SubMenuWrapper extends MenuWrapper implements SubMenu
{
    public final InternalSubMenu menuDelegate;
    
    public SubMenuWrapper(final Context context, final InternalSubMenu menuDelegate) {
        super(context, menuDelegate);
        this.menuDelegate = menuDelegate;
    }
    
    @Override
    public void clearHeader() {
        this.menuDelegate.clearHeader();
    }
    
    /**
     * Returns the wrapped form of the delegate's item, not the internal item itself.
     */
    @Override
    public MenuItem getItem() {
        return this.getMenuItemWrapper(this.menuDelegate.getItem());
    }
    
    @Override
    public SubMenu setHeaderIcon(final int headerIcon) {
        this.menuDelegate.setHeaderIcon(headerIcon);
        return this;
    }
    
    @Override
    public SubMenu setHeaderIcon(final Drawable headerIcon) {
        this.menuDelegate.setHeaderIcon(headerIcon);
        return this;
    }
    
    @Override
    public SubMenu setHeaderTitle(final int headerTitle) {
        this.menuDelegate.setHeaderTitle(headerTitle);
        return this;
    }
    
    @Override
    public SubMenu setHeaderTitle(final CharSequence headerTitle) {
        this.menuDelegate.setHeaderTitle(headerTitle);
        return this;
    }
    
    @Override
    public SubMenu setHeaderView(final View headerView) {
        this.menuDelegate.setHeaderView(headerView);
        return this;
    }
    
    @Override
    public SubMenu setIcon(final int icon) {
        this.menuDelegate.setIcon(icon);
        return this;
    }
    
    @Override
    public SubMenu setIcon(final Drawable icon) {
        this.menuDelegate.setIcon(icon);
        return this;
    }
}
