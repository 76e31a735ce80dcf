/*
 * Scheduler that runs work on the calling thread. Direct scheduling runs a task at once, or after
 * sleeping the caller. Workers put tasks in a priority queue ordered by due time and then by
 * arrival, and the first caller to enqueue drains it, so tasks scheduled from inside a running
 * task wait their turn instead of nesting. Delayed worker tasks are wrapped so they sleep until
 * due, which blocks the drain loop in the meantime.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimedScheduler extends Scheduler2 {
   public static final TimedScheduler INSTANCE = new TimedScheduler();

   public static TimedScheduler getInstance() {
      return INSTANCE;
   }

   @Override
   @NonNull
   public Scheduler2.Worker createWorker() {
      return new TimedScheduler.Worker();
   }

   @Override
   @NonNull
   public RefreshableState scheduleNow(@NonNull Runnable run) {
      // Runs the task synchronously through the RxJava schedule hook.
      RxJavaPlugins.onSchedule(run).run();
      return ActionUtils.INSTANCE;
   }

   @Override
   @NonNull
   public RefreshableState scheduleDelayed(@NonNull Runnable run, long delay, TimeUnit unit) {
      try {
         // Blocks the calling thread for the whole delay; on interrupt, the flag is restored, the
         // error goes to RxJava's handler and the task never runs.
         unit.sleep(delay);
         RxJavaPlugins.onSchedule(run).run();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         RxJavaPlugins.onError(e);
      }

      return ActionUtils.INSTANCE;
   }

   public static final class ScheduledRunnable implements Runnable {
      public final Runnable delegate;
      public final TimedScheduler.Worker worker;
      public final long dueTime;

      public ScheduledRunnable(Runnable delegate, TimedScheduler.Worker worker, long dueTime) {
         this.delegate = delegate;
         this.worker = worker;
         this.dueTime = dueTime;
      }

      @Override
      public void run() {
         // The disposed flag is checked both before and after sleeping, so disposing the worker
         // during the wait skips the task.
         if (!this.worker.disposed) {
            long now = this.worker.now(TimeUnit.MILLISECONDS);
            long due = this.dueTime;
            if (due > now) {
               try {
                  Thread.sleep(due - now);
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
                  RxJavaPlugins.onError(e);
                  return;
               }
            }

            if (!this.worker.disposed) {
               this.delegate.run();
            }
         }

      }
   }

   public static final class TimedTask implements Comparable<TimedTask> {
      public volatile boolean disposed;
      public final Runnable run;
      public final long timeMillis;
      /**
       * Breaks ties between equal times so that tasks run in enqueue order.
       */
      public final int sequence;

      public TimedTask(Runnable run, Long timeMillis, int sequence) {
         this.run = run;
         this.timeMillis = timeMillis;
         this.sequence = sequence;
      }

      @Override
      public int compareTo(TimedScheduler.TimedTask other) {
         // For example, two tasks due at 1000 with sequences 3 and 4 run 3 first, then 4.
         int result = Long.compare(this.timeMillis, other.timeMillis);
         return result == 0 ? Integer.compare(this.sequence, other.sequence) : result;
      }
   }

   public static final class Worker extends Scheduler2.Worker {
      public final PriorityBlockingQueue<TimedScheduler.TimedTask> queue = new PriorityBlockingQueue<>();
      /**
       * Counts pending drain requests; only the caller that moves it up from 0 drains the queue.
       */
      public final AtomicInteger wip = new AtomicInteger();
      public final AtomicInteger counter = new AtomicInteger();
      public volatile boolean disposed;

      @Override
      @NonNull
      public RefreshableState schedule2(@NonNull Runnable run) {
         // Immediate tasks use the current time, so they sort after any earlier-due tasks already
         // queued.
         return this.enqueue(run, this.now(TimeUnit.MILLISECONDS));
      }

      @Override
      @NonNull
      public RefreshableState scheduleDelayed(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
         // For example, now 5000 with a 2-second delay gives due time 7000, used both as the sort
         // key and as the wake time.
         long execTime = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
         return this.enqueue(new TimedScheduler.ScheduledRunnable(run, this, execTime), execTime);
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      public RefreshableState enqueue(Runnable run, long execTime) {
         if (this.disposed) {
            return ActionUtils.INSTANCE;
         } else {
            TimedScheduler.TimedTask task = new TimedScheduler.TimedTask(run, execTime, this.counter.incrementAndGet());
            this.queue.add(task);
            // When the count was zero before the increment, this call drains; otherwise another
            // thread, or an outer call on this thread, is already draining and will pick up the
            // task.
            if (this.wip.getAndIncrement() == 0) {
               int missed = 1;

               while (!this.disposed) {
                  TimedScheduler.TimedTask next = this.queue.poll();
                  if (next == null) {
                     // Subtracts the requests seen so far; a non-zero remainder means more
                     // enqueues arrived, so the loop polls again.
                     missed = this.wip.addAndGet(-missed);
                     if (missed == 0) {
                        return ActionUtils.INSTANCE;
                     }
                     continue;
                  }

                  // A task cancelled through QueueRemover is skipped even if the loop still
                  // reaches it.
                  if (!next.disposed) {
                     next.run.run();
                  }
               }

               // Disposal stops the drain and drops every queued task.
               this.queue.clear();
               return ActionUtils.INSTANCE;
            } else {
               // Only callers that did not drain get a handle; disposing it marks the task and
               // removes it from the queue.
               return Disposables.fromRunnable(new TimedScheduler.Worker.QueueRemover(task));
            }
         }
      }

      @Override
      public void dispose() {
         // Only sets the flag; an active drain loop sees it at its next check and clears the
         // queue.
         this.disposed = true;
      }

      public final class QueueRemover implements Runnable {
         public final TimedScheduler.TimedTask task;

         public QueueRemover(TimedScheduler.TimedTask task) {
            this.task = task;
         }

         @Override
         public void run() {
            this.task.disposed = true;
            Worker.this.queue.remove(this.task);
         }
      }
   }
}
