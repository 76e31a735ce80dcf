/*
 * Keeps a stack of NavigationState levels whose top is mirrored in current, and drives it from
 * SessionState events. initialize builds the root level once; push tags and announces a level, and
 * a level that initializes at once is handed to processEvent, which pops on an exit entry or nests
 * a child on a content entry. dispatch queues one pending event and, unless a drain is already
 * running, drainPending feeds it to the top level, looping while handling queues more.
 * onEventReceived and onStatusChanged write and rebuild the stack through numbered slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationController
        extends Object
        implements ResultListener6, Controller {

    /**
     * Handed only to a root level when it is built, so setting it after initialize does not reach
     * the existing root.
     */
    public TileProvider resolver;

    /**
     * These listeners hear the root push and the final pop; nested levels notify the item list of
     * their parent ContentState instead.
     */
    public List<NavigationListener> listeners = new ArrayList<>();

    /**
     * The last element is the top level and must equal current; push, pop and onStatusChanged
     * update both together.
     */
    public List<NavigationState> stack;
    public Map<KeyValueStorage.StorageKey, Object> attributes;
    public ConnectionState state;
    /**
     * Holds at most one queued event; a second dispatch before draining replaces it.
     */
    public SessionState pending;
    /**
     * While true, dispatch only stores the event and the running drainPending loop picks it up, so
     * nested dispatches never recurse into a second drain.
     */
    public boolean dispatching;
    public NavigationState current;
    public String label;

    public NavigationController() {
        this.state = ConnectionState.INITIAL;
        this.attributes = new HashMap<>();
        this.stack = new ArrayList<>();
        this.dispatching = false;
        // Defaults to Object.toString and prefixes every level tag, so setName must run before
        // push to change tags.
        this.label = toString();
    }

    public void begin() {
        initialize();
    }

    public final void push(NavigationState ys, List<NavigationListener> list) {
        this.stack.add(ys);
        // The tag is built after the add, so with label "nav" the root is tagged "nav:1" and its
        // first child "nav:2".
        ys.setTag(this.label + ":" + Integer.toString(this.stack.size()));
        this.current = ys;
        // Listeners are told before initialize runs, so they see the level before it can nest a
        // child or pop straight away.
        notifyState(ys.getRoot(), list);
        if (ys.initialize()) {
            processEvent(ys.getRoot());
        }
    }

    @Override
    public KeyValueStorage getMode() {
        return getCurrent();
    }

    @Override
    public void release() {
        dispatch(getCurrent().getCursor().getBackTarget());
    }

    @Override
    public void onEventReceived(ValueWriter dk) {
        // Slot 0 holds the count and slots 1..n hold levels bottom to top; onStatusChanged reads
        // the same layout.
        dk.writeInt(0, this.stack.size());
        for (int i = 0; i < this.stack.size(); i++) {
            dk.writeObject(i + 1, this.stack.get(i));
        }
    }

    @Override
    public void setListener(SessionState vj) {
        dispatch(vj);
    }

    @Override
    public void onStatusChanged(ValueStore xh) {
        // Appends count fresh levels to the current stack, each chained to the previous top, or
        // built from the controller's own fields when the stack is empty, and stores each into its
        // slot.
        int targetSize = xh.getInt(0);
        for (int i = 0; i < targetSize; i++) {
            NavigationState ys;
            if (this.stack.size() > 0) {
                NavigationState current = this.stack.get(this.stack.size() - 1);
                ContentState current2 = (ContentState) current.getCurrent();
                ys = new NavigationState(current, current2.getDisplayMode(), current2.getHeader());
            } else {
                ys = new NavigationState(this, this.attributes, this.state, this.resolver);
            }
            xh.setObject(i + 1, ys);
            this.stack.add(ys);
            this.current = ys;
        }
    }

    @Override
    public SessionState getListener() {
        return getCurrent().getCursor();
    }

    public void addListener(NavigationListener yj) {
        this.listeners.add(yj);
    }

    public final void pop(SessionState vj) {
        // Needs a non-empty stack; on an empty list remove(-1) throws IndexOutOfBoundsException.
        this.stack.remove(this.stack.size() - 1);
        if (this.stack.size() > 0) {
            this.current = this.stack.get(this.stack.size() - 1);
            // The event is dispatched again to the new top so that level can step on it too;
            // inside a drain this only sets pending for the next loop turn.
            notifyEvent(vj, ((ContentState) getCurrent().getCurrent()).getItems());
            dispatch(vj);
            return;
        }
        // With no level left, drainPending skips every later event because getCurrent is null.
        this.current = null;
        notifyEvent(vj, this.listeners);
    }

    public void notifyFrame(EntryRegistry ft) {
        List<NavigationListener> list = this.listeners;
        if (list != null) {
            for (NavigationListener yj : list) {
                yj.onFrame(ft);
            }
        }
    }

    public final void notifyState(ConnectionState qs, List<NavigationListener> list) {
        if (list != null) {
            for (NavigationListener yj : list) {
                yj.onStatePushed(qs);
            }
        }
    }

    public final void notifyEvent(SessionState vj, List<NavigationListener> list) {
        if (list != null) {
            for (NavigationListener navigationListener : list) {
                navigationListener.onStatePopped(vj);
            }
        }
    }

    public NavigationState getCurrent() {
        return this.current;
    }

    public int getDepth() {
        return getCurrent().getPendingDepth();
    }

    public int getPosition() {
        return getCurrent().getIndex();
    }

    /**
     * Despite the name, this nests a child under the current level, using its content's display
     * mode and header and notifying its items.
     */
    public final void pushSibling() {
        NavigationState current = getCurrent();
        ContentState current2 = (ContentState) current.getCurrent();
        push(new NavigationState(current, current2.getDisplayMode(), current2.getHeader()), current2.getItems());
    }

    // An exit entry pops the current level; a content entry opens a nested one.
    public final void processEvent(SessionState vj) {
        EntryRegistry current = getCurrent().getCurrent();
        if (current instanceof ExitEntry) {
            // A non-null result carried by the exit entry replaces the triggering event as the
            // value passed to pop.
            ConnectionState result = ((ExitEntry) current).getResult();
            pop(result != null ? result : vj);
        } else if (current instanceof ContentState) {
            pushSibling();
        }
    }

    public void initialize() {
        // Does nothing once any level exists; dispatching stays true during the root push so
        // events raised there queue up and are drained afterwards.
        if (this.stack.size() == 0) {
            this.dispatching = true;
            push(new NavigationState(this, this.attributes, this.state, this.resolver), this.listeners);
            this.dispatching = false;
            if (this.pending != null) {
                drainPending();
            }
        }
    }

    public final void drainPending() {
        this.dispatching = true;
        SessionState next;
        // Each turn takes and clears pending before stepping, so a dispatch made while handling
        // sets a new value and the loop repeats; if A pops and dispatches B, a second turn runs
        // with B.
        do {
            next = this.pending;
            this.pending = null;
            if (getCurrent() != null && getCurrent().tryStep(next)) {
                processEvent(next);
            }
        } while(this.pending != null);
        this.dispatching = false;
    }

    public void dispatch(SessionState vj) {
        if (this.pending != null) {
            Logger2.logWarningValues(NavigationController.class, "${1025}");
        }
        this.pending = vj;
        // Only the outermost caller drains.
        if (!this.dispatching) {
            drainPending();
        }
    }

    public void refresh() {
        getCurrent().commit();
    }

    public void setName(String str) {
        this.label = str;
    }

    public void putAttribute(KeyValueStorage.StorageKey yi, Object obj) {
        this.attributes.put(yi, obj);
    }

    public void setResolver(TileProvider kt) {
        this.resolver = kt;
    }

    /**
     * Asks the given NavigationState for the node after target, falls back to DefaultEntry.get()
     * when there is none, and lists no tiles.
     */
    public static class ChildResolver implements TileProvider {

        public EntryRegistry target;

        public ChildResolver(EntryRegistry ft) {
            this.target = ft;
        }

        @Override
        public EntryRegistry tileFor(KeyValueStorage wj) {
            EntryRegistry nextNode = ((NavigationState) wj).getNextNode(this.target);
            return nextNode == null ? DefaultEntry.get() : nextNode;
        }

        @Override
        public List<EntryRegistry> tiles() {
            return Collections.emptyList();
        }
    }
}
