/*
 * Supplies the popup menu style; the same AppCompat popup style is returned for every menu
 * handler.
 */
package unnamed;

import androidx.annotation.StyleRes;

import com.quanorix.ems2.megafon.R;

public final class PopupMenuStyles
{
	@StyleRes
	public static int getPopupMenuStyle(ToolbarMenuHandler menuHandler)
	{
		return R.style.Widget_AppCompat_PopupMenu;
	}
}
