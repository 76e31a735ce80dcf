/*
 * Holds the list of Play Billing purchase history records passed in alongside a billing result.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public class PurchaseHistoryResult
{
    public List<PurchaseHistoryRecord> records;
    
    public PurchaseHistoryResult(final BillingResult billingResult, final List<PurchaseHistoryRecord> records) {
        this.records = records;
    }
}
