/*
 * Opens an in-app page chosen by the string stored under the external navigation extra key; an
 * intent without that extra does nothing. A premium request reads a purchase channel name from a
 * second extra, falls back to NONE when the name is unknown, and then either opens the matching
 * purchase page or returns to the main page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExternalNavigationHandler2 {
	public final boolean hasExternalNavigationExtra(@Nullable Intent intent) {
		return (intent != null && intent.hasExtra("EXTERNAL_NAVIGATION_EXTRA_KEY"));
	}

	public void handleExternalNavigation(@NonNull android.app.Activity activity, @Nullable Intent intent) {

		if (!hasExternalNavigationExtra(intent)) {
			return;
		}

		// The safe-launcher case forwards every extra of the intent to the page, while the banking
		// main page case opens the same flow with no arguments.
		if ("SAFE_LAUNCHER".equals(intent.getStringExtra("EXTERNAL_NAVIGATION_EXTRA_KEY"))) {
			PageNavigator.openPageWithArgs(BankingProtectionFlow.class, intent.getExtras());
		}
		else if ("BANKING_PROTECTION_MAIN_PAGE".equals(intent.getStringExtra("EXTERNAL_NAVIGATION_EXTRA_KEY"))) {
			PageNavigator.openPage(BankingProtectionFlow.class);
		}
		else if ("PREMIUM_PAGE".equals(intent.getStringExtra("EXTERNAL_NAVIGATION_EXTRA_KEY"))) {
			PurchaseChannel purchaseChannel;
			try {
				// valueOf throws IllegalArgumentException for a name with no matching constant,
				// and the catch turns that into NONE.
				purchaseChannel = PurchaseChannel.valueOf(intent.getStringExtra("PURCHASE_SCREEN_TYPE"));
			} catch (IllegalArgumentException illegalArgumentException) {
				ActivityLogger.getInstance().forClass(ExternalNavigationHandler2.class).withThrowable(illegalArgumentException).log("${89}");
				purchaseChannel = PurchaseChannel.NONE;
			}

			Class fragmentClass =
					PurchaseFragmentFactory.getFragmentClass(purchaseChannel);

			if (fragmentClass != null) {
				// If the destination extra is absent this is null, and the null is still put into
				// the bundle.
				String destination = intent.getStringExtra("PURCHASE_SCREEN_DESTINATION");
				Bundle args = new Bundle();
				args.putString("PURCHASE_DESTINATION", destination);
				PageNavigator.openPageWithArgs(fragmentClass, args);
			}
			else {
				// Runs when the factory maps the channel to no fragment class.
				PageNavigator.popToMainPage();
			}
		}
	}
}
