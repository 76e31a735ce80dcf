/*
 * A Dagger-generated static helper. It asks the module for a ContextService for the given context
 * and passes the result through DaggerChecks.checkProvided before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextServiceFactory implements ProvisionFactory<ContextService> {
  public static ContextService provideService(AppProvidersModule2 instance,
      Context context) {
    return DaggerChecks.checkProvided(instance.provideContextService(context));
  }
}
