/*
 * Resolves a component for an entry-point class by handing the Hilt application, found through the
 * given context's application context, to ComponentResolver.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.Contexts;

import javax.annotation.Nonnull;

public final class ComponentProvider2 {

  /**
   * Resolves the requested component from the application.
   */
  @Nonnull
  public static <T> T getComponent(Context context, Class<T> entryPoint) {
    Object app = Contexts.getApplication(context.getApplicationContext());
    return ComponentResolver.resolveComponent(app, entryPoint);
  }
}
