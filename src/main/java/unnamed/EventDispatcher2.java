/*
 * Forwards each result event, in list order, to every injected handler whose state bitmask shares
 * at least one bit with the event code.
 */
package unnamed;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventDispatcher2 implements HiltScreenComponent, ResultListener3 {

    public final List<ScanController3> handlers;
    public boolean rethrowErrors = false;

    @Inject
    public EventDispatcher2(List<ScanController3> scannerListeners) {
        this.handlers = scannerListeners;
    }

    @Override
    public void onResult(ErrorInfo event) {
        dispatch(event);
    }

    public final void dispatch(ErrorInfo event) {
        for (ScanController3 handler : handlers) {
            // Example: code 0b0110 reaches a handler with state 0b0100 but not one with state
            // 0b1001.
            if ((event.getCode() & handler.getState()) != 0) {
                try {
                    handler.setListener(event);
                } catch (Throwable e) {
                    if (rethrowErrors) {
                        throw e;
                    }
                }
            }
        }
    }
}
