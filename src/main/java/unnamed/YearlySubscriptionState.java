/*
 * Billing view model over all subscription SKUs. It answers purchase questions from the current
 * purchase-history value.
 */
package unnamed;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public class YearlySubscriptionState extends BillingViewModel {

	public YearlySubscriptionState(String s) {
		super(SubscriptionProducts.allSkuList(), s);
	}

	public boolean hasYearlySubscription() {
		List<PurchaseHistoryRecord> value = (List) getPurchaseHistory().getValue();
		// Returns true when the history holds a record for any of the listed yearly SKUs. The
		// history value is passed as is, even before it has been set.
		return PurchaseLookup.findHistoryRecordBySku("eset.gp.subscription.yearly.ems", value) != null ||
				PurchaseLookup.findHistoryRecordBySku("eset.gp.subscription.yearly.eis", value) != null ||
				PurchaseLookup.findHistoryRecordBySku("eset.gp.subscription.yearly.eis", value) != null;
	}

	public boolean hasPurchase(String sku) {
		return PurchaseLookup.findHistoryRecordBySku(sku, (List) getPurchaseHistory().getValue()) != null;
	}
}
