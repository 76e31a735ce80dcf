/*
 * Page that, after the parent page builds its view, makes the host action bar show the logo and
 * hide the title.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ActivationFragment extends DeviceNamePage {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView)getHostActivity()).showLogoHideTitle();
    }
}
