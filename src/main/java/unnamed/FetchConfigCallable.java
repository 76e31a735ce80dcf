/*
 * Wraps an instance of the remote-config library's internal f type so that call() returns the
 * result of its j(); create is a static factory for places that expect a plain Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchConfigCallable implements Callable {

  public final com.google.firebase.remoteconfig.internal.f fetcher;

  public FetchConfigCallable(com.google.firebase.remoteconfig.internal.f fetcher) {
    this.fetcher = fetcher;
  }

  public static Callable create(com.google.firebase.remoteconfig.internal.f fetcher) {
    return new FetchConfigCallable(fetcher);
  }

  @Override
  public Object call() {
    return fetcher.j();
  }
}
