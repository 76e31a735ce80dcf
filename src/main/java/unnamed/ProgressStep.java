/*
 * Notification base for progress steps; subclasses supply current and maximum progress, and all of
 * them are tagged "progress".
 */
package unnamed;

public abstract class ProgressStep extends BaseNotification {


    public abstract int getProgress();

    public abstract int getMaxProgress();

    @Override
    public String getTag() {
        return "progress";
    }
}
