/*
 * Generated member-injection helpers that write Dagger-supplied objects into two NextApplication
 * fields: the worker factory goes into appComponent and the initialization launcher goes into
 * bootstrapper. Each method only assigns its field.
 */
package unnamed;

import com.quanorix.next.hilt.NextApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class WorkerApplicationInjector {
  @InjectedFieldSignature("com.quanorix.next.hilt.NextApplication.appComponent")
  public static void injectWorkerFactory(NextApplication instance, MapWorkerFactory workerFactory) {
    instance.appComponent = workerFactory;
  }

  @InjectedFieldSignature("com.quanorix.next.hilt.NextApplication.bootstrapper")
  public static void injectInitializationLauncher(NextApplication instance,
      InitializationLauncher initializationLauncher) {
    instance.bootstrapper = initializationLauncher;
  }
}
