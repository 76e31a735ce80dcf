package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of a state machine. They learn of each result with which the machine's flow ends.
 */
public class StateMachineEvents {

    /**
     * Told of each result that leaves the state machine (an exit of the flow).
     */
    public interface Listener {
        void onEvent(IntResult event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void post(IntResult event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
