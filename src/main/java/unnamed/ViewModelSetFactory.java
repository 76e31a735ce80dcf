/*
 * A Dagger-generated provider of the permission gate list. Each get() fetches AppSettings2 at once
 * and wraps the other three providers as lazy values. It then hands all four to the module's
 * providePermissionGates.
 */
package unnamed;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class ViewModelSetFactory implements Provider<List<PermissionGate>> {
  /**
   * The module instance whose providePermissionGates builds the list.
   */
  private final PermissionGateModule module;

  private final Provider<AppSettings2> manageStateHelperProvider;

  private final Provider<AudioFocusController> audioFocusManagerProvider;

  private final Provider<CallLogMonitor> callLogProducerProvider;

  private final Provider<CallScreeningManager> callScreeningManagerProvider;

  public ViewModelSetFactory(PermissionGateModule module,
      Provider<AppSettings2> manageStateHelperProvider,
      Provider<AudioFocusController> audioFocusManagerProvider,
      Provider<CallLogMonitor> callLogProducerProvider,
      Provider<CallScreeningManager> callScreeningManagerProvider) {
    this.module = module;
    this.manageStateHelperProvider = manageStateHelperProvider;
    this.audioFocusManagerProvider = audioFocusManagerProvider;
    this.callLogProducerProvider = callLogProducerProvider;
    this.callScreeningManagerProvider = callScreeningManagerProvider;
  }

  @Override
  public List<PermissionGate> get() {
    // DoubleCheck.lazy defers each dependency until its Lazy.get is called and then caches it, so
    // a gate that never uses a dependency never creates it.
    return provideViewModelSet(module, manageStateHelperProvider.get(), dagger.internal.DoubleCheck.lazy(audioFocusManagerProvider), dagger.internal.DoubleCheck.lazy(callLogProducerProvider), dagger.internal.DoubleCheck.lazy(callScreeningManagerProvider));
  }

  public static List<PermissionGate> provideViewModelSet(PermissionGateModule module,
      AppSettings2 manageStateHelper, Lazy<AudioFocusController> audioFocusManager,
      Lazy<CallLogMonitor> callLogProducer,
      Lazy<CallScreeningManager> callScreeningManager) {
    // checkNotNullFromProvides throws if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePermissionGates(manageStateHelper, audioFocusManager, callLogProducer, callScreeningManager));
  }
}
