package unnamed;

import java.util.List;

/**
 * Control interface for a scanner: it queries and changes the run state, sets a path, reads status
 * and results, and adds or removes items by path.
 */
public interface ScanController2
{
    boolean isRunning();

    boolean isEnabled();

    boolean isPaused();

    boolean isTerminated();

    boolean isAllowed(StatusFlags settingName);

    void start();

    void stop();

    void setPath(String path);

    void pause();

    void resume();

    ScanResult2 getStatus();

    List<unnamed.ResourceRef> getResults();

    void addItem(String settingName, String itemId, int signatureId, String signatureValue);

    void removeItem(String path);

    void removeItems(String[] paths);
}
