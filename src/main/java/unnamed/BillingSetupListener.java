/*
 * Receives the billing client's setup result and disconnect notice, redeclaring the two callbacks
 * inherited from BillingClientStateListener.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener extends BillingClientStateListener {

    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
