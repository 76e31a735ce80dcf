package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Policy on when async requests are executed.
 */
public final class Dispatcher2 {
  /**
   * Limits are read under the lock during promotion. Raising them takes effect on the next
   * promoteAndExecute.
   */
  public int maxRequests  = 64;
  public int maxRequestsPerHost = 5;
  public @Nullable
  Runnable idleCallback;

  /** Executes calls on a thread pool that is created lazily on first use. */
  public @Nullable ExecutorService executorService;

  /** Ready async calls in the order they'll be run. */
  public final Deque<HttpCall.QueuedCall> readyAsyncCalls = new ArrayDeque<>();

  /** Running asynchronous calls. */
  public final Deque<HttpCall.QueuedCall> runningAsyncCalls = new ArrayDeque<>();

  /** Running synchronous calls. */
  public final Deque<HttpCall> runningCalls = new ArrayDeque<>();

  public synchronized ExecutorService getExecutorService() {
    if (executorService == null) {
      // Core size 0 with a SynchronousQueue means each task reuses an idle thread or starts one.
      // Idle threads end after 60 seconds. Concurrency limits are enforced here, not by the pool.
      executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(), HttpUtil.threadFactory("OkHttp Dispatcher", false));
    }
    return executorService;
  }

  /** Records a synchronous call as running. */
  public synchronized void executed(HttpCall call) {
    runningCalls.add(call);
  }

  /** Signals completion of an asynchronous call. */
  public void finished(HttpCall.QueuedCall call) {
    finish(runningAsyncCalls, call);
  }

  /** Signals completion of a synchronous call. */
  public void finished(HttpCall call) {
    finish(runningCalls, call);
  }

  public final <T> void finish(Deque<T> calls, T call) {
    Runnable idleCallback;
    synchronized (this) {
      // A call that was never registered, or that finishes twice, fails loudly.
      if (!calls.remove(call))
        throw new AssertionError("Call wasn't in-flight!");
      // Copied under the lock, then run outside it so the callback never holds the dispatcher
      // lock.
      idleCallback = this.idleCallback;
    }

    // A finished call frees a slot, so waiting calls are promoted before the idle check.
    boolean isRunning = promoteAndExecute();

    if (!isRunning && idleCallback != null) {
      idleCallback.run();
    }
  }

  /**
   * Moves ready calls that fit the limits to the running calls and executes them. Returns true if
   * any calls are running.
   */
  public final boolean promoteAndExecute() {
    List<HttpCall.QueuedCall> executableCalls = new ArrayList<>();
    boolean isRunning;
    synchronized (this) {
      for (Iterator<HttpCall.QueuedCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
        HttpCall.QueuedCall asyncCall = i.next();

        // Hitting the global limit stops the whole pass. A full host only skips that call, and it
        // stays queued in order.
        if (runningAsyncCalls.size() >= maxRequests)
          break; // Max capacity.
        if (callsPerHost(asyncCall) >= maxRequestsPerHost)
          continue; // Host max capacity.

        i.remove();
        executableCalls.add(asyncCall);
        runningAsyncCalls.add(asyncCall);
      }
      isRunning = runningCallsCount() > 0;
    }

    // Calls start outside the lock so execution never blocks the dispatcher.
    for (int i = 0, size = executableCalls.size(); i < size; i++) {
      HttpCall.QueuedCall asyncCall = executableCalls.get(i);
      asyncCall.executeOn(getExecutorService());
    }

    return isRunning;
  }

  /** Returns the number of running non-WebSocket calls that share a host with {@code call}. */
  public final int callsPerHost(HttpCall.QueuedCall call) {
    int result = 0;
    for (HttpCall.QueuedCall c : runningAsyncCalls) {
      // WebSocket calls do not count toward the per-host limit. The caller holds the lock while
      // this runs.
      if (!c.getCall().isWebSocket && c.host().equals(call.host())) result++;
    }
    return result;
  }

  public synchronized int runningCallsCount() {
    return runningAsyncCalls.size() + runningCalls.size();
  }
}
