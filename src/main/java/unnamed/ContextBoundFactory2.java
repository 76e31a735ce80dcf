/*
 * Factory that holds a ContextProvider and a Context. Each get() passes both to the static
 * ContextProvider.provide and returns its result; create builds the factory.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory2 implements Factory {
  public final ContextProvider provider;

  public final Context context;

  public ContextBoundFactory2(ContextProvider provider, Context context) {
    this.provider = provider;
    this.context = context;
  }

  @Override
  public Object get() {
    return ContextProvider.provide(provider, context);
  }

  public static Factory create(ContextProvider provider, Context context) {
    return new ContextBoundFactory2(provider, context);
  }
}
