package unnamed;

/**
 * Command variant that hands the written result to an {@link Extractor}.
 */
public class ActionCommand<T> extends EntryRegistry {

    public Extractor<T> action;

    /**
     * Default constructor.
     *
     * @param action action to write result
     */
    public ActionCommand(Extractor<T> action) {
        this.action = action;
    }

    @Override
    public String describe() {
        // action must be non-null, otherwise describe throws.
        return "action " + action.getClass().getSimpleName();
    }

    @Override
    public void onWrite(KeyValueStorage packet, SessionState state, byte[] encodedResult) {
        // Extracts only for a SUCCESS state, given directly or wrapped. The commit below runs in
        // every case, including a null state.
        if (state != null && (state == ConnectionState.SUCCESS || state.getState() == ConnectionState.SUCCESS)) {
            action.extract(packet);
        }
        packet.getStorage().commit();
    }
}
