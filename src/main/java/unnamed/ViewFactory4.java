/*
 * Contract for building a view group and a button-bar panel from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory4 extends ViewContainer {

    @Override
    ViewGroup createView2(Context context);

    ButtonBarHost createPanel(Context context);
}
