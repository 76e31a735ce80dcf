package unnamed;

/**
 * Wizard navigation entry that reaches its WizardFragment through the attributes of the navigation
 * state.
 */
public class WizardControllerHandler extends EntryRegistry {
    /**
     * WizardFragment registers itself under this key in the attributes of its navigation state.
     */
    public static final KeyValueStorage.StorageKey WIZARD_KEY = new KeyValueStorage.StorageKey("wizard");

    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public WizardFragment getWizardState(KeyValueStorage store) {
        return store.get(WIZARD_KEY);
    }

    /**
     * The entry registered for the state, or null when the page has none for it.
     */
    public TileProvider getParam(SessionState state) {
        return getEntry(state);
    }
}
