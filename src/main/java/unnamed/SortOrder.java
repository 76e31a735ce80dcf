/*
 * Sort options for the activity log. Each option ties a menu item id to a title string resource.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

public enum SortOrder {
    NEWEST(R.id.sort_newest, R.string.activity_log_sort_newest),
    OLDEST(R.id.sort_oldest, R.string.activity_log_sort_oldest);

    public int menuId;

    @StringRes
    public int titleResId;

    SortOrder(int menuId,
                 @StringRes int titleResId) {
        this.menuId = menuId;
        this.titleResId = titleResId;
    }

    public int getMenuId() {
        return menuId;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    @Nullable
    public static SortOrder fromMenuId(int menuId) {
        for (SortOrder sortOrder : SortOrder.values()) {
            if (menuId == sortOrder.getMenuId()) {
                return sortOrder;
            }
        }
        return null;
    }
}
