/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each task is
 * wrapped so that when it ends, even by throwing, the next queued task is handed to the delegate.
 * active stays non-null while a task is pending or running.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

   public Runnable active;
   public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
   public final Executor delegate;

   public SerialExecutor(@NonNull Executor delegate) {
       this.delegate = delegate;
   }

   public synchronized void scheduleNext() {
        Runnable variable = tasks.poll();
        active = variable;
        if (variable != null) {
            delegate.execute(variable);
        }
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // The chain is started only when idle. Otherwise the running task's finally block picks up
        // this one.
        if (active == null) {
            scheduleNext();
        }
    }
}
