package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Creates a view for a context; dialogs that implement it get that view as their header bar.
 */
public interface ViewProvider {
    View createView(Context context);
}
