/*
 * After the base view setup, casts the toolbar view to ActionBarView and shows the logo instead of
 * the title.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewCreatedFragment extends BaseDialogFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getToolbarView()).showLogoHideTitle();
    }
}
