/*
 * Purchase page variant that hides its own buy-online entry once the base view is built, hides
 * items by default, and starts purchases with the apiKey value from RemoteFeatureFlags.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class BuyOnlinePage extends PurchasePage {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that the inherited layout already exists.
        view.findViewById(com.quanorix.ems2.megafon.R.id.item_buy_online).setVisibility(View.GONE);
    }

    @Override
    public void openPurchase() {
        getPurchaseViewModel().startPurchase(RemoteFeatureFlags.getInstance().apiKey);
    }

    @Override
    public int getDefaultVisibility() {
        return View.GONE;
    }
}
