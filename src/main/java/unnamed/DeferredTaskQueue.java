/*
 * Holds callbacks in submission order while not ready and flushes them in that order on
 * setReady(true). setActive is just another name for setReady.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Queues callbacks until it is marked ready, then runs them; once ready, callbacks run immediately.
 */
public class DeferredTaskQueue {
    public List<Callback2> pending = new LinkedList<>();
    public boolean ready = false;

    public final void runPending() {
        Iterator<Callback2> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Callback2 callback = iterator.next();
            // Each callback is removed before it runs, so if one throws, only the later callbacks
            // remain queued.
            iterator.remove();
            callback.invoke();
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        // Setting false only makes later submissions queue again; already pending callbacks stay
        // until the next setReady(true).
        if (ready) {
            runPending();
        }
    }

    public void setActive(boolean active) { setReady(active); }

    public void submit(Callback2 callback) {
        if (ready) {
            callback.invoke();
        } else {
            pending.add(callback);
        }
    }
}
