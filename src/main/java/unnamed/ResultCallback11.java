package unnamed;

/**
 * Callback that receives a ServerEntry result.
 */
public interface ResultCallback11 extends ResultSource {
    void onResult(ServerEntry result);
}
