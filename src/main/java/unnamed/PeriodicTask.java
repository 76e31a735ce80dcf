package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every {@code periodMs} milliseconds between {@link #start()} and
 * {@link #stop()}. The first run comes one period after start. {@link #scheduleNext()} puts the
 * next run one period from now; only one run is ever pending.
 */
public final class PeriodicTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long periodMs;
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            task.run();
            scheduleNext();
        }
    };

    public PeriodicTask(Runnable task, long periodMs) {
        this.task = task;
        this.periodMs = periodMs;
    }

    public void start() {
        running = true;
        scheduleNext();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void scheduleNext() {
        handler.removeCallbacks(tick);
        if (running) {
            handler.postDelayed(tick, periodMs);
        }
    }
}
