package unnamed;

/**
 * Source of enum events.
 *
 * @param <T> enum type of the events
 */
public interface EnumEventSource<T extends Enum<?>> {

    /**
     * Registration takes an EnumListener, but removal takes an EnumCallback.
     */
    void addListener(EnumListener<T> listener);

    void removeListener(EnumCallback<T> listener);

}
