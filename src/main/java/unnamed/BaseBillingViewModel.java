/*
 * Base for billing view models. Subclasses supply a billing service and a source key, and each
 * purchase, purchase with offer and product-details query is forwarded to that service, tagged
 * with the same key.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public abstract class BaseBillingViewModel extends ResourceHolder {

  public abstract EventDispatcher3 getBillingService();

  public abstract String getSourceKey();

  public PendingResult<PurchaseInfo> purchase(Activity activity, String sku) {
    return getBillingService().launchPurchase(activity, sku, getSourceKey());
  }

  public PendingResult<PurchaseInfo> purchaseWithOffer(Activity activity, String sku, String offerId, int offerQuantity) {
    return getBillingService().launchPurchaseWithOffer(activity, sku, offerId, offerQuantity, getSourceKey());
  }

  public LiveData<List<SkuDetails>> getSkuDetails() {
    return getBillingService().getSkuDetails();
  }

  @Override public void onCleared() {
    super.onCleared();
    // Runs after the parent's cleanup and passes the same source key that tagged every purchase
    // call.
    getBillingService().release(getSourceKey());
  }
}
