package unnamed;

public interface ReadyState extends CallbackRegistry2 {
    /**
     * The int values meant for this state are set by the implementations.
     */
    void setState(int state);

    int getState();
}
