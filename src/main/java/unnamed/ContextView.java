package unnamed;

import android.content.Context;

/**
 * View bound to a context; initialisation is left to the parent.
 */
public class ContextView extends BaseContextView {

    /**
     * Creates ContextView object with the given context.
     *
     * @param context the context passed to the parent view
     */
    public ContextView(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        super.initialize();
    }
}
