/*
 * Abstract callback whose onResult forwards to onResultWithListener with a null listener;
 * subclasses implement that handler and onFinished, which is marked for the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public abstract class ResultCallback19<I> {
    public void onResult(@SuppressLint("UnknownNullness") I result) {
        onResultWithListener(result, null);
    }

    public abstract void onResultWithListener(@SuppressLint("UnknownNullness") I result, @Nullable ResultListener invocationListener);

    @MainThread
    public abstract void onFinished();
}
