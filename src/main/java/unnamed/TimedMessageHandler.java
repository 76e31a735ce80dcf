/*
 * Lazily created singleton that times dismissals on the main looper. scheduleTimeout posts a
 * message with what 0 and the record as its object. The handler callback routes that message to
 * onTimeout, which, under the lock, dispatches event 2 if the record is still current or pending.
 * pause and resume cancel and re-post the timeout of the current record. Callbacks are held
 * weakly, so a record whose callback has been collected dispatches nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TimedMessageHandler
{
    public static TimedMessageHandler instance;

    public static TimedMessageHandler getInstance()
    {
        if (instance == null) instance = new TimedMessageHandler();
        return instance;
    }

    public interface DismissCallback{
        void onDismissed(int event);
    }

    public final Object lock;
    public final Handler handler;

    public TimedRecord current;
    public TimedRecord pending;

    public static class TimedRecord
    {
        public WeakReference<DismissCallback> callback;
        /**
         * A positive value is a delay in ms. -2 disables the timeout, and other non-positive
         * values select the defaults in scheduleTimeout.
         */
        public int duration;
        public boolean paused;

        public boolean isCallbackFor(DismissCallback callback) {
            // Compares by reference. A null argument, or a callback that has already been
            // collected, gives false.
            return callback != null && this.callback.get() == callback;
        }
    }

    public TimedMessageHandler()
    {
        lock = new Object();
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message message)
            {
                switch (message.what)
                {
                    case 0:
                        TimedMessageHandler.this.onTimeout((TimedRecord) message.obj);
                        return true;
                    default:
                        // Returning false lets Handler fall back to its own handleMessage for any
                        // other what value.
                        return false;
                }
            }
        });

    }

    public final boolean dispatchDismiss(TimedRecord record, int event) {
        final DismissCallback callback = record.callback.get();
        if (callback != null) {
            // Make sure we remove any timeouts for this record
            handler.removeCallbacksAndMessages(record);
            // Because the record's queued messages are removed before notifying, a pending timeout
            // cannot deliver a second dismissal for the same record. If the callback is gone,
            // nothing is removed and false is returned.
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    public void onTimeout(TimedRecord content) {
        synchronized (lock) {
            // The identity check ignores a timeout for a record that is no longer current or
            // pending.
            if (current == content || pending == content) {
                dispatchDismiss(content, 2);
            }
        }
    }

    public final boolean isCurrent(DismissCallback callback) {
        return current != null && current.isCallbackFor(callback);
    }

    public void pause(DismissCallback callback)
    {
        synchronized (lock) {
            if (isCurrent(callback) && !current.paused) {
                current.paused = true;
                // Remove any existing timeout
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void resume(DismissCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && current.paused) {
                current.paused = false;
                // The full duration is rescheduled, not the time left when pause was called.
                scheduleTimeout(current);
            }
        }
    }

    public final void scheduleTimeout(TimedRecord r) {
        if (r.duration == -2) {
            // If we have indefinite duration, don't schedule a timeout
            return;
        }

        int delay = r.duration;
        // For example, -1 gives 1500 ms, while 0 or values below -2 give 2750 ms. A positive value
        // such as 4000 is used as it is.
        if (delay <= 0) {
            // Non-positive durations fall back to a default value
            delay = r.duration == -1
                    ? 1500
                    : 2750;
        }
        // Removing earlier messages first leaves at most one queued timeout per record.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), delay);
    }

}
