package unnamed;

import androidx.annotation.Nullable;

/**
 * One state of a {@link StateMachineBase} flow. It is not a view: it is entered with the data the
 * previous state finished with, shows what it needs (a page, through its navigator) and finishes
 * with a result code, which the machine's transitions turn into the next state.
 */
public abstract class StateFragment implements StateHandler {

    private int id = -1;
    @Nullable
    private String tag;
    @Nullable
    private StateMachineBase stateMachine;
    @Nullable
    private Object data;
    /* package */ boolean skipped;

    /**
     * Id given by the machine when the state is first added to it; -1 before that.
     */
    public int getId() {
        return id;
    }

    /**
     * The machine's name of this state: its id as text.
     */
    public String getName() {
        return String.valueOf(id);
    }

    /**
     * Key of the page this state shows, where a state is bound to one page; null by default.
     */
    @Nullable
    public String getKey() {
        return null;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    /**
     * Tag transitions lead back to the nearest state carrying their tag.
     */
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @Nullable
    public StateMachineBase getStateMachine() {
        return stateMachine;
    }

    /* package */ void attach(StateMachineBase machine, int id) {
        this.stateMachine = machine;
        this.id = id;
    }

    /**
     * Data this state was entered with: the data the previous state finished with.
     */
    @Nullable
    public Object getData() {
        return data;
    }

    /* package */ void enter(@Nullable Object data) {
        this.data = data;
        skipped = !isApplicable();
        if (skipped) {
            complete(-1, data);
        } else {
            onPageShown();
        }
    }

    /**
     * Whether this state applies now; the machine passes a state that does not apply as if it
     * finished at once with -1 and the data it was entered with.
     */
    public boolean isApplicable() {
        return true;
    }

    /**
     * Called each time the machine enters this state (when it applies).
     */
    public void onPageShown() {
    }

    /**
     * Called when the machine leaves this state and when the machine is cleared.
     */
    public void onCleared() {
    }

    /**
     * An event the machine passes to this state while it is current; by default the state
     * finishes with the event as its result code.
     */
    @Override
    public void handle(int event, @Nullable Object data) {
        complete(event, data);
    }

    /**
     * Finishes this state with a result code; the machine follows the transition or exit
     * registered for it. Ignored when this state is not the current one.
     */
    public void complete(int resultCode, @Nullable Object result) {
        if (stateMachine != null) {
            stateMachine.onStateFinished(this, resultCode, result);
        }
    }
}
