/*
 * Exposes two shared Executor instances as static constants so callers reuse them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
  public static final Executor defaultExecutor = new MainThreadExecutor();
  public static final Executor ioExecutor = new DirectExecutor();
}
