/*
 * Dagger factory whose provideString returns the view model key from
 * SecurityReportViewModelKeyModule. It fails with a NullPointerException if that provider returns
 * null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProviderFactory implements Factory<String> {
  public static String provideString() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SecurityReportViewModelKeyModule.provideViewModelKey());
  }
}
