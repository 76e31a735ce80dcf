/*
 * Adds billing details to a license snapshot before saving it. When no BillingViewModel resolves,
 * the entries are saved unchanged. Otherwise the method waits for the first active-purchases value
 * and removes its observer. It then appends per-purchase keys, then keys for the purchase history
 * sorted oldest first, and only then calls the superclass save, so the save happens
 * asynchronously.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.Collections;
import java.util.List;

public class SubscriptionHistory extends LicenseSnapshotCollector {
   /**
    * Keeps the text after "subscription." when present, otherwise the whole sku, then strips every
    * dot. For example, "app.subscription.year.1" gives "history_year1" and "plainsku" gives
    * "history_plainsku".
    */
   public final String toHistoryName(String sku) {
      String[] parts = sku.split("subscription\\.");
      String name;
      if (parts.length == 1) {
         name = parts[0];
      } else {
         name = parts[1];
      }

      return "history_" + name.replaceAll("\\.", "");
   }

   @Override
   public void saveSnapshot(final List<KeyValue> entries) {
      final BillingViewModel billingViewModel = (BillingViewModel)this.resolve(BillingViewModel.class);
      if (billingViewModel == null) {
         super.saveSnapshot(entries);
      } else {
         billingViewModel.getActivePurchases().observe(new Consumer<List<Purchase>>() {
            @Override
            public void onValue(List<Purchase> purchases) {
               // Detaching first keeps later emissions from appending the same keys again or
               // saving twice.
               billingViewModel.getActivePurchases().removeObserver(this);

               // Index suffixes keep the keys of several purchases apart: purchase 0 yields
               // activeSku0, autoRenewing0 and activeSkuInDays0. Only the first sku of each
               // purchase is recorded.
               for(int index = 0; index < purchases.size(); ++index) {
                  Purchase purchase = (Purchase)purchases.get(index);
                  List target = entries;
                  StringBuilder key = new StringBuilder();
                  key.append("activeSku");
                  key.append(index);
                  target.add(new KeyValue(key.toString(), purchase.getSkus().get(0)));
                  target = entries;
                  key = new StringBuilder();
                  key.append("autoRenewing");
                  key.append(index);
                  target.add(new KeyValue(key.toString(), purchase.isAutoRenewing()));
                  target = entries;
                  key = new StringBuilder();
                  key.append("activeSkuInDays");
                  key.append(index);
                  target.add(new KeyValue(key.toString(), SubscriptionHistory.this.daysBetween(purchase.getPurchaseTime(), SubscriptionHistory.this.getClock().getTimestamp())));
               }

               List<PurchaseHistoryRecord> history = (List<PurchaseHistoryRecord>)SubscriptionHistory.this.resolve(BillingViewModel.class).getPurchaseHistory().getValue();
               // A missing history value skips those keys, but the save below still runs.
               if (history != null) {
                  // Sorted oldest first by purchase time, so the order value below is the position in that
                  // sequence.
                  Collections.sort(history, (first, second) -> {
                     return Long.valueOf(first.getPurchaseTime()).compareTo(second.getPurchaseTime());
                  });
                  entries.add(new KeyValue("historySkusCount", history.size()));

                  for(int order = 0; order < history.size(); ++order) {
                     PurchaseHistoryRecord record = (PurchaseHistoryRecord)history.get(order);
                     List target = entries;
                     StringBuilder key = new StringBuilder();
                     // History keys are named by sku, not position. Two records whose names reduce
                     // to the same text add entries with equal keys, the newer one after the
                     // older.
                     key.append(SubscriptionHistory.this.toHistoryName(record.getSkus().get(0)));
                     key.append("_daysPurchased");
                     target.add(new KeyValue(key.toString(), SubscriptionHistory.this.daysBetween(record.getPurchaseTime(), SubscriptionHistory.this.getClock().getTimestamp())));
                     target = entries;
                     key = new StringBuilder();
                     key.append(SubscriptionHistory.this.toHistoryName(record.getSkus().get(0)));
                     key.append("_order");
                     target.add(new KeyValue(key.toString(), order));
                  }
               }

               // Saving happens inside the callback, so nothing is stored until active purchases
               // deliver a value.
               SubscriptionHistory.super.saveSnapshot(entries);
            }
         });
      }

   }
}
