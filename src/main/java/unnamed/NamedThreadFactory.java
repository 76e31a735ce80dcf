/*
 * Thread factory that creates threads through the platform default factory and gives every thread
 * the same fixed name. Each submitted runnable is passed through y67 before the thread is created.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
  /**
   * Executors.defaultThreadFactory supplies the thread group, priority and daemon settings; only
   * the name is overridden.
   */
  public final ThreadFactory z = Executors.defaultThreadFactory();
  public final String y;

  @KeepForSdk
  public NamedThreadFactory(@RecentlyNonNull String threadName) {
    this(threadName, 0);
  }

  @Override
  @RecentlyNonNull
  public Thread newThread(@RecentlyNonNull Runnable runnable) {
    Thread thread = this.z.newThread(new y67(runnable, 0));
    // Every thread from this factory gets the same name, without a number.
    thread.setName(this.y);
    return thread;
  }

  public NamedThreadFactory(String threadName, int mode) {
    // Preconditions.checkNotNull throws when the name is null, so construction fails instead of
    // producing unnamed threads.
    this.y = com.google.android.gms.common.internal.Preconditions.checkNotNull(threadName, "Name must not be null");
  }
}
