/*
 * Keeps an update state and a status presenter and exposes them as command handlers declared in
 * BaseSettings. onDataRefresh copies the presenter's current value into the configuration under
 * STATUS_VALUE, and setStatus posts a state-changed event on the command bus. onReset and
 * onMessage are empty handlers marked for subclasses to supply.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.UpdateState;
import com.quanorix.framework.commands.AbstractHandler;
import com.quanorix.framework.commands.Handler;

public abstract class AbstractStatusController extends BaseComponent2 {
    /**
     * Starts as UP_TO_DATE, so a first setStatus(UP_TO_DATE) posts no event.
     */
    public UpdateState status = UpdateState.UP_TO_DATE;

    public StatusPresenter presenter;

    @Handler(declaredIn = BaseSettings.class, key = "${1542}")
    public void onDataRefresh() {
        // Without a presenter the refresh does nothing, and the stored value keeps its old
        // content.
        if (getPresenter() != null) {
            getConfiguration().set(ConfigurationKey.STATUS_VALUE, getPresenter().getValue());
        }
    }

    @AbstractHandler
    @Handler(declaredIn = BaseSettings.class, key = "${1545}")
    public void onReset() {
    }

    @AbstractHandler
    @Handler(declaredIn = BaseSettings.class, key = "${1546}")
    public void onMessage(String message) {
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1543}")
    public boolean isEnabled() {
        return true;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1539}")
    public UpdateState getStatus() {
        return status;
    }

    public void setStatus(UpdateState status) {
        // Compared by reference, so repeated calls with the same state post at most one event.
        if (status != this.status) {
            this.status = status;
            getCommandBus().post(EventType.versionCheckStateChangedEvent, status);
        }
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1544}")
    public StatusPresenter getPresenter() {
        return presenter;
    }

}
