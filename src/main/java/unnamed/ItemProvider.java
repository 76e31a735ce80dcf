/*
 * Supplies a list of ScanEntry items through a single getter.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    List<ScanEntry> getItems();

}
