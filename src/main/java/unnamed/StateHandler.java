package unnamed;

import androidx.annotation.Nullable;

/**
 * Receives the events that the state machine passes to the handler of its current state.
 */
public interface StateHandler {

    /**
     * @param event event or result code
     * @param data  data that came with the event, if any
     */
    void handle(int event, @Nullable Object data);
}
