/*
 * Exposes the parent SubscriptionViewModel's subscription state, either as a one-off snapshot or
 * as LiveData.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class SubscriptionViewModel2 extends BaseComponentActivity {

    public LiveData<PurchaseChannel> subscriptionLiveData;
    @Nullable
    public PurchaseChannel getCurrentSubscription() {
        // The parent builds a new state on each call, and the result may be null.
        return resolveParentComponent(SubscriptionViewModel.class).buildState();
    }
    /**
     * @return A LiveData with the up-to-date subscription if available.
     */
    public LiveData<PurchaseChannel> getSubscriptionLiveData() {
        // Built on first call and cached. The state stream becomes a Flowable that keeps only the
        // latest item under backpressure.
        if (subscriptionLiveData == null) {
            subscriptionLiveData = LiveDataFactory.toLiveData(resolveParentComponent(SubscriptionViewModel.class)
                .getStateLiveData()
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST));
        }

        return subscriptionLiveData;
    }
}
