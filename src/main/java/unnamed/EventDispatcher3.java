/*
 * A billing contract that can be stopped. It exposes observable purchases and launches purchase
 * and subscription flows, each returning its own event data. It queries SKU details and
 * acknowledges purchases, keyed by SKU or purchase token, and publishes SKU details as LiveData.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface EventDispatcher3 extends Stoppable {
   ObservableData<PurchaseInfo> observePurchases();

   EventLiveData<PurchaseInfo> launchPurchaseFlow(Activity activity, @NonNull String sku, @NonNull String type);

   EventLiveData<BillingState> querySkuDetails(@NonNull String sku);

   void acknowledgePurchase(@NonNull String purchaseToken);

   EventLiveData<PurchaseInfo> launchSubscriptionFlow(Activity activity, String sku, String oldSku, int replaceMode, @NonNull String type);

   LiveData<List<SkuDetails>> getSkuDetailsLiveData();
}
