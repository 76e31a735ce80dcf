package unnamed;

import javax.inject.Provider;
import com.quanorix.commoncore.core.broadcast.IntentDispatcher;

import dagger.internal.DaggerGenerated;

/**
 * Each call returns a new dispatcher, not a shared instance.
 */
@DaggerGenerated
public final class BroadcastDispatcherFactory implements Provider<IntentDispatcher> {
  public static IntentDispatcher create() {
    return new IntentDispatcher();
  }

  @Override
  public IntentDispatcher get() {
    return create();
  }
}
