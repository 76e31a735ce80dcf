/*
 * Declares a toolbar menu callback with help and dismiss actions, plus a shared StartPage for
 * payment_protection.htm.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public class PaymentProtectionMenu {
	public interface PaymentMenuCallback extends ToolbarMenuHandler {

		@Override
		void populateMenu(Menu menu);

		void onHelpRequested();

		void onDismiss();

		@Override
		boolean onMenuItemClick(MenuItem menuItem);
	}

	public static StartPage helpPage = new StartPage("payment_protection.htm");
}
