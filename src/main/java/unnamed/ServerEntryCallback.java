package unnamed;

/**
 * Callback that receives a ServerEntry result.
 */
public interface ServerEntryCallback extends ResultSource {
    void onResult(ServerEntry result);
}
