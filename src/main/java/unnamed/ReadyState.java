package unnamed;

public interface ReadyState extends CallbackRegistry2 {
    /**
     * The int values meant for this state are set by the implementations.
     */
    void setState(int state);

    int getState();

    /** The list store hands itself over; the item writes its current entry into it. */
    default void setCallback(ResultCallback11 callback) {
        addCallback(callback);
    }
}
