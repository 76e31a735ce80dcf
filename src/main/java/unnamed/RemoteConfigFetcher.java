/*
 * A Continuation whose then(task) passes the stored object and the completed Task to the static
 * method a.a and returns that method's result. of creates an instance around that object.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetcher implements Continuation {
  public final com.google.firebase.remoteconfig.a remoteConfig;

  public RemoteConfigFetcher(com.google.firebase.remoteconfig.a arg) {
    remoteConfig = arg;
  }

  public static Continuation of(com.google.firebase.remoteconfig.a arg) {
    return new RemoteConfigFetcher(arg);
  }

  @Override
  public Object then(Task task) {
    return com.google.firebase.remoteconfig.a.a(remoteConfig, task);
  }
}
