/*
 * Static lookups that find the first purchase-history record, purchase or SKU details entry
 * matching a SKU. Each scans the list in order and returns null when the list is null or nothing
 * matches.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PurchaseLookup {
	public static PurchaseHistoryRecord findHistoryRecordBySku(@NonNull String sku, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecords) {
		if (purchaseHistoryRecords != null) {
			for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecords) {
				// Only the first SKU of each record is compared, so a record that lists the wanted
				// SKU second is not found. A record with an empty SKU list makes get(0) throw
				// IndexOutOfBoundsException.
				if (purchaseHistoryRecord.getSkus().get(0).equals(sku)) {
					return purchaseHistoryRecord;
				}
			}
		}
		return null;
	}

	public static Purchase findPurchaseBySku(@NonNull String sku, @Nullable List<Purchase> purchases) {
		if (purchases != null) {
			for (Purchase purchase : purchases) {
				// The same first-SKU-only match applies to purchases as to history records.
				if (purchase.getSkus().get(0).equals(sku)) {
					return purchase;
				}
			}
		}
		return null;
	}

	public static SkuDetails findSkuDetailsBySku(@NonNull String sku, @Nullable List<SkuDetails> skuDetails) {
		if (skuDetails != null) {
			for (SkuDetails skuD : skuDetails) {
				// SkuDetails carries a single SKU, so here the match is a direct string
				// comparison.
				if (skuD.getSku().equals(sku)) {
					return skuD;
				}
			}
		}
		return null;
	}
}
