package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Graph of {@link StateFragment} states joined by result codes. Subclasses add the states and
 * transitions in {@link #buildGraph()}, which runs once, on first use. A state that finishes with
 * a code follows the transition registered for that code: forward (the state is put on the back
 * stack), return (back to the target, dropping the stack above it) or tag (back to the nearest
 * state carrying the tag). A code registered as an exit ends the flow: the listeners get it as an
 * {@link IntResult}. A code with neither leads nowhere.
 */
public abstract class StateMachineBase {

    /**
     * Current names of a machine: the back stack of state names.
     */
    public static class State {
        public final Stack<String> stack = new Stack<>();

        public Stack<String> getStack() {
            return stack;
        }
    }

    public static final int FORWARD = 0;
    public static final int RETURN = 1;
    public static final int TAG = 2;

    public static class Transition {
        public final int type;
        @Nullable
        public final StateFragment target;
        @Nullable
        public final String tag;

        public Transition(int type, @Nullable StateFragment target, @Nullable String tag) {
            this.type = type;
            this.target = target;
            this.tag = tag;
        }
    }

    /** Handlers of the states by state id; each state handles its own events. */
    public final Map<Integer, StateHandler> handlers = new HashMap<>();
    public final List<StateFragment> states = new ArrayList<>();
    public final Map<Integer, Map<Integer, Transition>> transitions = new HashMap<>();
    /** Exit codes by state id: result code of the state -> code the flow ends with. */
    public final Map<Integer, Map<Integer, Integer>> exits = new HashMap<>();
    public final StateMachineEvents events = new StateMachineEvents();
    public final State state = new State();

    @Nullable
    public StateFragment initialState;
    @Nullable
    public StateFragment currentNode;
    public boolean finished;
    public boolean built;

    /**
     * Adds the states and transitions of the flow.
     */
    public abstract void buildGraph();

    public final void ensureBuilt() {
        if (!built) {
            built = true;
            buildGraph();
        }
    }

    /**
     * Adds a state (once) and gives it its id.
     */
    public final void addNode(StateFragment node) {
        if (node.getStateMachine() == this && node.getId() >= 0) {
            return;
        }
        int id = states.size();
        states.add(node);
        node.attach(this, id);
        handlers.put(id, node);
    }

    public final void setInitialState(StateFragment node) {
        addNode(node);
        initialState = node;
    }

    public final void addTransition(StateFragment from, int resultCode, StateFragment to) {
        putTransition(from, resultCode, new Transition(FORWARD, to, null));
    }

    public final void addReturnTransition(StateFragment from, int resultCode, StateFragment to) {
        putTransition(from, resultCode, new Transition(RETURN, to, null));
    }

    public final void addTagTransition(StateFragment from, int resultCode, String tag) {
        putTransition(from, resultCode, new Transition(TAG, null, tag));
    }

    public final void addExit(StateFragment from, int resultCode) {
        mapResult(from, resultCode, resultCode);
    }

    /**
     * Ends the flow when the state finishes with resultCode, passing exitCode to the listeners.
     */
    public final void mapResult(StateFragment from, int resultCode, int exitCode) {
        addNode(from);
        Map<Integer, Integer> codes = exits.get(from.getId());
        if (codes == null) {
            codes = new HashMap<>();
            exits.put(from.getId(), codes);
        }
        codes.put(resultCode, exitCode);
    }

    private void putTransition(StateFragment from, int resultCode, Transition transition) {
        addNode(from);
        if (transition.target != null) {
            addNode(transition.target);
        }
        Map<Integer, Transition> byCode = transitions.get(from.getId());
        if (byCode == null) {
            byCode = new HashMap<>();
            transitions.put(from.getId(), byCode);
        }
        byCode.put(resultCode, transition);
    }

    public void addListener(StateMachineEvents.Listener listener) {
        events.addListener(listener);
    }

    public void removeListener(StateMachineEvents.Listener listener) {
        events.removeListener(listener);
    }

    @Nullable
    public StateFragment getCurrentNode() {
        return currentNode;
    }

    @Nullable
    public String getCurrentName() {
        return currentNode == null ? null : currentNode.getName();
    }

    public State getState() {
        return state;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Starts the flow at the initial state with the given data; the back stack is emptied.
     */
    public void setCurrentResult(@Nullable Object data) {
        ensureBuilt();
        state.stack.clear();
        finished = false;
        if (initialState != null) {
            enter(initialState, data);
        }
    }

    /**
     * A result for the current state (from its page): handled by the current state's handler.
     */
    public void setPendingResult(int resultCode, @Nullable Object result) {
        StateFragment node = currentNode;
        if (node != null) {
            StateHandler handler = handlers.get(node.getId());
            if (handler != null) {
                handler.handle(resultCode, result);
            }
        }
    }

    /**
     * Makes the named state current again (after a restore) and enters it without data.
     */
    public void goTo(@Nullable String name) {
        ensureBuilt();
        StateFragment node = findByName(name);
        if (node != null) {
            enter(node, null);
        }
    }

    public void restoreStack(Stack<String> stack) {
        ensureBuilt();
        state.stack.clear();
        state.stack.addAll(stack);
    }

    @Nullable
    public StateFragment findByName(@Nullable String name) {
        if (name == null) {
            return null;
        }
        for (StateFragment node : states) {
            if (name.equals(node.getName())) {
                return node;
            }
        }
        return null;
    }

    /**
     * Follows the transition or exit registered for the state's result code. Results of a state
     * that is no longer current are dropped.
     */
    public void onStateFinished(StateFragment node, int resultCode, @Nullable Object result) {
        if (node != currentNode) {
            return;
        }
        Map<Integer, Transition> byCode = transitions.get(node.getId());
        Transition transition = byCode == null ? null : byCode.get(resultCode);
        if (transition != null) {
            follow(node, transition, result);
            return;
        }
        Map<Integer, Integer> codes = exits.get(node.getId());
        Integer exitCode = codes == null ? null : codes.get(resultCode);
        if (exitCode != null) {
            finished = true;
            events.post(new IntResult(exitCode, result));
        }
    }

    private void follow(StateFragment from, Transition transition, @Nullable Object result) {
        Stack<String> stack = state.stack;
        StateFragment target = transition.target;
        switch (transition.type) {
            case RETURN: {
                int index = stack.lastIndexOf(target.getName());
                if (index >= 0) {
                    stack.setSize(index);
                }
                break;
            }
            case TAG: {
                target = null;
                for (int i = stack.size() - 1; i >= 0 && target == null; i--) {
                    StateFragment node = findByName(stack.get(i));
                    if (node != null && transition.tag.equals(node.getTag())) {
                        target = node;
                        stack.setSize(i);
                    }
                }
                if (target == null) {
                    for (StateFragment node : states) {
                        if (transition.tag.equals(node.getTag())) {
                            target = node;
                            break;
                        }
                    }
                }
                if (target == null) {
                    return;
                }
                break;
            }
            default:
                // A state that did not apply is not returned to.
                if (!from.skipped) {
                    stack.push(from.getName());
                }
                break;
        }
        enter(target, result);
    }

    private void enter(StateFragment node, @Nullable Object data) {
        StateFragment previous = currentNode;
        currentNode = node;
        if (previous != null && previous != node) {
            previous.onCleared();
        }
        node.enter(data);
    }

    /**
     * Clears every state; called when the owner of the machine is cleared.
     */
    public void clear() {
        for (StateFragment node : states) {
            node.onCleared();
        }
    }
}
