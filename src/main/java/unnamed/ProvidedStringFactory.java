/*
 * Supplies the string binding from the string bindings module after a not-null provision check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvidedStringFactory implements Provider<String> {
  public static String provideString() {
    return ProvisionChecks.checkNotNull(StringBindingsModule.provideString());
  }
}
