/*
 * Callable that, when called, passes its stored Firebase Remote Config handler and settings
 * objects to the handler class's static g method and returns that result. This lets the work run
 * on whichever executor receives the callable.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.b;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
  public final com.google.firebase.remoteconfig.internal.a fetchHandler;
  public final b settings;

  public FetchCallable(com.google.firebase.remoteconfig.internal.a fetchHandler, b settings) {
    this.fetchHandler = fetchHandler;
    this.settings = settings;
  }

  public static Callable create(com.google.firebase.remoteconfig.internal.a fetchHandler, b settings) {
    return new FetchCallable(fetchHandler, settings);
  }

  @Override
  public Object call() throws Exception {
    return com.google.firebase.remoteconfig.internal.a.g(this.fetchHandler, this.settings);
  }
}
