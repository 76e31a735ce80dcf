/*
 * Joins InternalMenu and the platform SubMenu into one type that is visible only within the
 * library group.
 */
package unnamed;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface InternalSubMenu extends InternalMenu, SubMenu {
}
