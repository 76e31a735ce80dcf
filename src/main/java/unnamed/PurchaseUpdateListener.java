package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Listener notified about purchase updates.
 */
public interface PurchaseUpdateListener extends PurchasesUpdatedListener {

    /**
     * Called with the result of a purchase update.
     *
     * @param billingResult BillingResult
     * @param purchases     updated purchases, may be null
     */
    void onPurchasesUpdated(@NonNull BillingResult billingResult,
                            @Nullable List<Purchase> purchases);
}
