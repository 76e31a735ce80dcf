package unnamed;

import java.util.Collections;
import java.util.Set;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StartupModule_DefaultEventWatchersFactory {
  /**
   * The default contribution to the event watcher set: none, so the set is declared even when no
   * module adds to it.
   */
  public static Set<EventWatcher> provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(Collections.<EventWatcher>emptySet());
  }
}
