/*
 * Event loop bound to a thread fixed at construction. getThread returns that same thread every
 * time.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadScheduler extends PlatformEventLoop {
  @NotNull
  public final Thread thread;

  public ThreadScheduler(@NotNull Thread thread) {
    this.thread = thread;
  }

  @Override
  @NotNull
  public Thread getThread() {
    return thread;
  }
}
