/*
 * Dagger-generated helper that obtains a ProtectionTracker from AppSetModule and throws if that
 * module method returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProtectionTrackerFactory implements Provider<ProtectionTracker> {
  public static ProtectionTracker provideTracker(ProtectionStatusProvider policyEnforcer,
      Provider<DelegatingLifecycle> processLifecycle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideProtectionTracker(policyEnforcer, processLifecycle));
  }
}
