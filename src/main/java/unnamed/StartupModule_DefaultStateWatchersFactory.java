package unnamed;

import java.util.Collections;
import java.util.Set;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StartupModule_DefaultStateWatchersFactory {
  /**
   * The default contribution to the state watcher set: none, so the set is declared even when no
   * module adds to it.
   */
  public static Set<StateWatcher> provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(Collections.<StateWatcher>emptySet());
  }
}
