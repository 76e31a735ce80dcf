package unnamed;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class ViewModelSetFactory implements Provider<List<PermissionGate>> {
  /**
   * Delegates to the module and rejects a null result rather than passing it on.
   */
  public static List<PermissionGate> provideViewModelSet(PermissionGateModule module,
      AppSettings2 manageStateHelper, Lazy<AudioFocusController> audioFocusManager,
      Lazy<CallLogMonitor> callLogProducer,
      Lazy<CallScreeningManager> callScreeningManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePermissionGates(manageStateHelper, audioFocusManager, callLogProducer, callScreeningManager));
  }
}
