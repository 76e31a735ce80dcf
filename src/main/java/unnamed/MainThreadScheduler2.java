/*
 * Runs tasks on the main thread through a Handler built on the main looper, and schedule posts a
 * runnable after the given delay in milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadScheduler2 implements TaskScheduler {
	public final Handler handler = AsyncHandlerFactory.create(Looper.getMainLooper());

	@Override
	public void schedule(long delay, @NonNull Runnable runnable) {
		handler.postDelayed(runnable, delay);
	}

	@Override
	public void post(@NonNull Runnable runnable) {
		handler.removeCallbacks(runnable);
	}
}
