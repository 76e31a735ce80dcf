/*
 * View container that also builds the footer branding content view for a given context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory extends ViewContainer {

    @Override
    ViewGroup createView2(Context context);

    FooterBrandingView createContent(Context context);

}
