/*
 * Holds a list of listeners and fans events out to them: configs from the EventSource provider
 * reach each listener's onEvent, and onDestroy calls onRelease on each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObserverHost extends BaseComponent2 {

    public List<ControllerListener> listeners = new ArrayList<>();

    private void dispatchEvent(RemoteConfigWrapper event) throws Throwable {
        for (ControllerListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public final void notifyListeners() {
        for (ControllerListener listener : listeners) {
            listener.onRelease();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        notifyListeners();
        subscribeToEvents();
    }

    public final void subscribeToEvents() {
        EventSource eventSource = findProvider(EventSource.class);

        // Each emitted config goes to dispatchEvent, which calls onEvent on the listeners in list
        // order.
        eventSource.getConfigSubject()
                .subscribe(this::dispatchEvent);
    }

}
