/*
 * Exposes status updates as LiveData. The constructor registers with EventBus2 and seeds the value
 * with the last sticky event, and each later event handled by onStatusChanged posts the new
 * status.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class StatusViewModel extends BaseComponentActivity implements LegacyContract {
    public final MutableLiveValue<StatusListener2> state;

    public StatusViewModel() {
        EventBus2.register(this);
        state = new MutableLiveValue<>();
        state.postValue(EventBus2.getLast(EventType.stickyEvent));
    }

    @Handler(declaredIn = EventType.class, key = "${1460}")
    private void onStatusChanged(StatusListener2 status) {
        state.postValue(status);
    }

    public LiveData<StatusListener2> getStatus() {
        return state;
    }

    /**
     * Readiness depends only on PaymentProtectionHelper.isEnabled, not on the status.
     */
    public boolean isReady() {
        return PaymentProtectionHelper.isEnabled();
    }
}
