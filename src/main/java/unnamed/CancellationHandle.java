/*
 * Holds a one-way cancelled flag, guarded by this object's monitor, plus an optional listener and
 * a lazily created platform CancellationSignal that follow the flag. cancel sets the flag once,
 * then runs the listener and the signal outside the lock while myIsRunning is true. setListener
 * waits for that to finish, so the listener is not swapped mid-callback, and a listener set after
 * cancellation is called at once.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;

/**
 * Signal that can be provided to long-running requests or commands.
 */
public final class CancellationHandle {

    public boolean myIsCancelled;
    public boolean myIsRunning;
    public Object myCancellationSignal;
    public OnCancelListener myListener;

    @Nullable
    public Object getCancellationSignal() {
        // Below API 16 the platform class does not exist, so callers get null instead.
        if (Build.VERSION.SDK_INT < 16) {
            return null;
        }

        synchronized (this) {
            if (myCancellationSignal == null) {
                myCancellationSignal = new CancellationSignal();
                // A signal created after cancel() must start cancelled, because cancel() only
                // reaches a signal that already existed.
                if (myIsCancelled) {
                    ((CancellationSignal) myCancellationSignal).cancel();
                }
            }
            return myCancellationSignal;
        }
    }

    public boolean isCancelled() {
        synchronized (this) {
            return myIsCancelled;
        }
    }

    public void cancel() {
        Object cancellationSignalToCancel;
        OnCancelListener listenerToCall;
        synchronized (this) {
            if (myIsCancelled) {
                return;
            }

            myIsCancelled = true;
            myIsRunning = true;
            cancellationSignalToCancel = myCancellationSignal;
            listenerToCall = myListener;
        }
        // Callbacks run outside the lock, so other threads calling isCancelled are not blocked by
        // listener code. The finally block clears myIsRunning even if a callback throws, waking
        // setListener waiters.
        try {
            if (listenerToCall != null) {
                listenerToCall.onCancel();
            }
            if (cancellationSignalToCancel != null && Build.VERSION.SDK_INT >= 16) {
                ((CancellationSignal) cancellationSignalToCancel).cancel();
            }
        } finally {
            synchronized (this) {
                myIsRunning = false;
                notifyAll();
            }
        }
    }

    public void setListener(@Nullable OnCancelListener listener) {
        synchronized (this) {
            waitUntilNotRunning();
            if (myListener == listener) {
                return;
            }
            myListener = listener;
            if (!myIsCancelled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    public final void waitUntilNotRunning() {
        while (myIsRunning) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Retry.
            }
        }
    }

    public interface OnCancelListener {

        void onCancel();
    }
}
