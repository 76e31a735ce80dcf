/*
 * Supplies a toolbar theme style, fills a menu and handles clicks on its items.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.StyleRes;

public interface ToolbarMenuHandler {
    @StyleRes
    int getThemeResId();
    void populateMenu(Menu menu);
    boolean onMenuItemClick(MenuItem item);
}
