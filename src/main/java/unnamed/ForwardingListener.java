/*
 * Task completion callback that ignores the task's outcome and always finishes the held broadcast
 * finisher.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ForwardingListener implements ResultCallback9 {
  public final BroadcastFinisher finisher;

  public ForwardingListener(BroadcastFinisher finisher) {
    this.finisher = finisher;
  }

  @Override
  public final void onResult(Task task) {
    this.finisher.finish();
  }
}
