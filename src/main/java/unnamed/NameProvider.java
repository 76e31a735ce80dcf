/*
 * provideValue passes NameModule.provideName() through NullChecks.requireNonNull before returning
 * it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameProvider implements Provider<String> {
  public static String provideValue() {
    return NullChecks.requireNonNull(NameModule.provideName());
  }
}
