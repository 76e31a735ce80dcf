/*
 * When the main activity screen is created, hides the drawer menu container and its shadow, then
 * shows a startup dialog only on a fresh start.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.MainActivity;
import com.quanorix.ems2.megafon.R;

/**
 * Hides drawer layout view.
 */
public class MainMenuHider extends ScreenController<MainActivity> {
    public MainMenuHider(@NonNull MainActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideMenuViews();
        showStartupDialog(savedInstanceState);
    }

    public final void hideMenuViews() {
        View menuContainer = getActivity().findViewById(R.id.menu_container);
        View shadow = getActivity().findViewById(R.id.drawer_shadow);
        
        menuContainer.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
    }

    public final void showStartupDialog(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated from saved state, so the dialog
        // appears only on a first creation.
        if (savedInstanceState == null) {
            new StartupDialog().show(getContext());
        }
    }
}
