/*
 * Supplies the application Context from AppModule3 via a static method, passing the result through
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextProvider implements Provider<Context> {
  public static Context provideContext(AppModule3 module) {
    return ProvisionChecks.checkNotNull(module.provideApplicationContext());
  }
}
