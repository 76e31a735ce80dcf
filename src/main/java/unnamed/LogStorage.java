/*
 * Stores a SyncPayload through the main component under one key and reads it back through a paired
 * key. hasEntries reports whether the stored payload holds at least one email or number.
 */
package unnamed;

public class LogStorage extends BaseComponentActivity {

    public void saveState(SyncPayload state) {
        getMainComponent().write(PreferenceKeys.syncPayloadToShared, state);
    }

    /**
     * Reads back the state that saveState wrote.
     */
    public SyncPayload getState() {
        SyncPayload state = (SyncPayload) getMainComponent().read(PreferenceKeys.sharedToSyncPayload).getValue();
        // The NO_OP sentinel is swapped for a fresh SyncPayload, so callers never receive the
        // sentinel itself.
        if (SyncPayload.NO_OP == state) {
            return new SyncPayload();
        }

        return state;
    }

    public boolean hasEntries() {
        SyncPayload state = getState();
        return state.getEmails().size() > 0 || state.getNumbers().size() > 0;
    }
}
