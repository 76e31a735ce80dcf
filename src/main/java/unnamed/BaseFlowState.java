/*
 * Base for a state in a flow run by FlowController: a subclass implements execute, and events
 * raised through sendEvent, postEvent or emitEvent all pass through dispatchEvent to the owner's
 * onStateEvent. The owner must be set before any event is raised.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFlowState {

    public String tag = "";
    public Object data;
    public FlowController owner;

    public abstract void execute();

    public void onEnter() {
    }

    public boolean isAllowed() {
        return true;
    }

    public void dispatchEvent(int event, @Nullable Object value) {
        // Event 0 first runs the onEnter hook and is then still forwarded to the owner like any
        // other event.
        if (event == 0) {
            onEnter();
        }

        owner.onStateEvent(this, new IntResult(event, value));
    }

    public Object getData() {
        return data;
    }

    @NonNull
    public String getTypeName() {
        return getClass().getSimpleName();
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public FlowController getOwner() {
        return owner;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public final void sendEvent(int event) {
        dispatchEvent(event, null);
    }

    public final void postEvent(int event) {
        dispatchEvent(event, null);
    }

    public void emitEvent(int eventId, @Nullable Object eventData) {
        dispatchEvent(eventId, eventData);
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }

    public void setOwner(FlowController owner) {
        this.owner = owner;
    }
}
