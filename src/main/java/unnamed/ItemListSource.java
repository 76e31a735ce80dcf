/*
 * Supplies list entries grouped as active, pending, finished or by category id.
 */
package unnamed;

import java.util.List;

public interface ItemListSource {
    List<ListEntry> getActive();

    List<ListEntry> getPending();

    List<ListEntry> getByCategory(int categoryId);

    List<ListEntry> getFinished();
}
