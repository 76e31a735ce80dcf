/*
 * A ContentObserver that passes a fixed value to a consumer each time a change is reported. The
 * value is chosen at construction and is null with the shorter constructor. The Handler given to
 * the constructor is passed to ContentObserver, which uses it to decide where onChange runs.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class ValueChangeObserver<T> extends ContentObserver {
    public final ValueConsumer<T> consumer;
    public final T value;

    public ValueChangeObserver(ValueConsumer<T> consumer, Handler handler) {
        this(consumer, null, handler);
    }

    public ValueChangeObserver(ValueConsumer<T> consumer, T value, Handler handler) {
        super(handler);
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The same stored value is passed on every change; the selfChange flag and change details
        // are not examined.
        consumer.accept(this.value);
        super.onChange(selfChange);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning false means this observer does not ask to be told about changes caused by its
        // own writes.
        return false;
    }
}
