/*
 * Holds a pending task together with an observable enabled flag; both fields are public and are
 * read through final getters.
 */
package unnamed;

public final class TaskHolder {
    public PendingTask<?> task;

    public ObservableValue<Boolean> enabled;

    public final PendingTask<?> getTask() {
        return this.task;
    }

    public final ObservableValue<Boolean> getEnabled() {
        return this.enabled;
    }
}
