/*
 * Receives billing broadcasts: onReceive reads the billing result and purchase list out of the
 * intent and hands both to the listener in one call. register and unregister attach or detach the
 * receiver held by the PurchaseReceiverHolder. The registered flag stops either call from acting
 * twice in a row.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final PurchaseReceiverHolder manager;
    public final PurchaseUpdateListener listener;
    /**
     * True between a register call and the next unregister call; both methods check it before
     * touching the Context.
     */
    public boolean registered;

    public BillingBroadcastReceiver(PurchaseReceiverHolder manager, PurchaseUpdateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public static PurchaseUpdateListener getListener(BillingBroadcastReceiver instance) {
        return instance.listener;
    }


    public final void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(PurchaseReceiverHolder.getReceiver(manager));
            registered = false;
        }
        else {
            // A second unregister only logs a warning and never reaches
            // Context.unregisterReceiver.
            BillingHelper.logWarn("BillingBroadcastManager", "Receiver is not registered.");
        }
    }
    public final void register(Context context, IntentFilter intentFilter) {
        if (!registered) {
            context.registerReceiver(PurchaseReceiverHolder.getReceiver(manager), intentFilter);
            registered = true;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BillingResult responseCode = BillingHelper.getBillingResultFromIntent(intent, "BillingBroadcastManager");
        List<Purchase> purchases = BillingHelper.getPurchasesFromBundle(intent.getExtras());
        listener.onPurchasesUpdated(responseCode, purchases);
    }

    /**
     * The Kotlin DefaultConstructorMarker is ignored, and construction goes to the two-argument
     * constructor.
     */
    public BillingBroadcastReceiver(PurchaseReceiverHolder manager, PurchaseUpdateListener listener,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(manager, listener);
    }
}
