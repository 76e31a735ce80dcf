/*
 * Content observer that, on each change, notifies EventBus2 for its target, passing the key when
 * one was supplied, and then runs the base onChange. It declines self-notifications.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Content observer that forwards changes to {@link EventBus2}.
 */
@Deprecated
public class ContentChangeObserver extends ContentObserver {
    public final LegacyParamTask target;
    public final Object key;

    public ContentChangeObserver(LegacyParamTask target, Handler handler) {
        // Passes a null key, so onChange uses the notification that takes only the target.
        this(target, null, handler);
    }

    public ContentChangeObserver(LegacyParamTask target, Object key, Handler handler) {
        super(handler);
        this.target = target;
        this.key = key;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (key != null) {
            EventBus2.notifyChange(target, key);
        } else {
            EventBus2.notifyChange(target);
        }

        super.onChange(selfChange);
    }
}
