/*
 * Forwards registry task events to a SelectionModel: additions are passed with true and updates
 * with false. flushTasks fetches the tasks PurchaseHelper holds for this observer and hands the
 * whole list to updateAll.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class TaskObserver2 implements ItemRegistry2.Listener {

    @NonNull
    public final SelectionModel listener;

    public TaskObserver2(@NonNull SelectionModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskUpdated(TaskItem task) {
        listener.updateItem(task, false);
    }

    @Override
    public void onTaskAdded(TaskItem task) {
        listener.updateItem(task, true);
    }

    public void registerObserver() {
        // Passes this observer to PurchaseHelper.removeItem.
        PurchaseHelper.removeItem(this);
    }

    public void flushTasks() {
        List<TaskItem> items = PurchaseHelper.getItemsFor(this);
        listener.updateAll(items);
    }
}
