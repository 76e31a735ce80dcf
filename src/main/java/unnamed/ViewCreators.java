package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewCreators {
    /**
     * Both arguments are ignored; this always returns a fresh SimpleView.
     */
    public static SimpleView creatingView(DialogButtonsHolder dialogButtonsHolder2, Context context) {
        return new SimpleView(context);
    }

    public static ViewGroup createRootView(DialogButtonsHolder dialogButtonsHolder2, Context context) {
        return dialogButtonsHolder2.inflate(context);
    }
}
