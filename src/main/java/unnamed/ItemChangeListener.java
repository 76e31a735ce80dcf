/*
 * Callbacks for adding, updating and removing single items, and for replacing items with a list of
 * events.
 */
package unnamed;

import java.util.List;

public interface ItemChangeListener {

    void onItemAdded(ItemEvent event);

    void onItemUpdated(ItemEvent event);

    void onItemRemoved(ItemEvent event);

    void onItemsReplaced(List<ItemEvent> events);
}
