/*
 * Callback receiving loaded list entries with their counts, and state-change notifications.
 */
package unnamed;

import java.util.List;

public interface ListCallback2 {

    void onResultsLoaded(int totalCount, int resultCount, List<ListEntry> results);

    void onStateChanged(ScanResultHolder scanResultHolder);

}
