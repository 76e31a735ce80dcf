package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewCreators {
    /**
     * Both arguments are ignored; this always returns a fresh LightActionBarView.
     */
    public static LightActionBarView createView(DialogButtonsHolder dialogButtonsHolder2, Context context) {
        return new LightActionBarView(context);
    }

    public static ViewGroup createRootView(DialogButtonsHolder dialogButtonsHolder2, Context context) {
        return dialogButtonsHolder2.createPresenter(context);
    }
}
