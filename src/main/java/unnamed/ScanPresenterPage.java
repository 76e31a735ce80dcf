/*
 * Activation error page that, after the base view setup, switches its action bar view to show the
 * logo and hide the title.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ScanPresenterPage extends ActivationErrorPage {

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getView()).showLogoHideTitle();
    }

}
