/*
 * Contract for a view that shows backup names, reports its state and refreshes.
 */
package unnamed;

import java.util.List;

public interface BackupView {
    boolean isEnabled();

    void showResults(List<String> backups, ItemChangeListener listener);

    void onRefresh();

    void onShown();

    boolean hasItems();
}
