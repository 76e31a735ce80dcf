/*
 * Stores the Lazy handle in the checker's presenter field after construction, so the
 * RemoteRequestClient is built only when get() is first called.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class TelekomOperatorChecker_MembersInjector {
  @InjectedFieldSignature("unnamed.TelekomOperatorChecker.presenter")
  public static void injectUpdateSettings(TelekomOperatorChecker instance, Lazy<RemoteRequestClient> presenter) {
    instance.presenter = presenter;
  }
}
