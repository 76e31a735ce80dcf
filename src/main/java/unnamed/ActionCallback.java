package unnamed;

import androidx.annotation.NonNull;

/**
 * Abstract callback for an action on a touch-detected item. onStart begins the action, onFinished
 * receives the item's details, and getResultCode and isActive report the outcome and the current
 * state.
 */
public abstract class ActionCallback<K> {
    public abstract void onStart();

    /**
     * @param itemDetails details of the item
     */
    public abstract void onFinished(@NonNull TouchItemDetector.ItemDetails<K> itemDetails);

    public abstract int getResultCode();

    public abstract boolean isActive();

    /**
     * Returns a no-op instance.
     */
    public static <K> ActionCallback<K> empty() {
        // The no-op instance ignores both events, always reports result code -1 and is never
        // active, so it can stand wherever no real callback is set.
        return new ActionCallback<K>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(@NonNull TouchItemDetector.ItemDetails<K> itemDetails) {
            }

            @Override
            public int getResultCode() {
                return -1;
            }

            @Override
            public boolean isActive() {
                return false;
            }
        };
    }
}
