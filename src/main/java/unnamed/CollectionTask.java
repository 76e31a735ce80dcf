/*
 * A task continuation that ignores the finished task and yields a new ArrayList holding the items
 * of the collection given at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionTask implements TaskContinuation {
    public final Collection items;

    public CollectionTask(Collection collection) {
       items = collection;
    }

    @Override
    public final Object continueWith(@NonNull PendingTask task) throws Exception {
       // ArrayList.addAll copies the element references, so changing the source collection later
       // does not change the returned list.
       List allItems = new ArrayList();
       allItems.addAll(items);
        return TaskResults.forResult(allItems);
    }
}
