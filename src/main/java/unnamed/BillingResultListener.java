package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

/**
 * Callback receiving a result from the billing library.
 */
public interface BillingResultListener {

    /**
     * Called with the result.
     *
     * @param result The result.
     */
    void onBillingResult(@NonNull BillingResult result);

}
