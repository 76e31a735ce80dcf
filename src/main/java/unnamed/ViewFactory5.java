/*
 * Narrows ViewProvider's createView to return a ViewGroup and adds createController, which builds
 * an ActionBarMoreButton for a context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory5 extends ViewProvider {
   @Override
   ViewGroup createView(Context context);

   ActionBarMoreButton createController(Context context);
}
