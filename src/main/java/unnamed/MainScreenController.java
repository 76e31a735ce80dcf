package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.MainActivity;

/**
 * Screen of the main activity in NORMAL mode (logged in and activated, or holding an unexpired license).
 */
public class MainScreenController extends ScreenController<MainActivity> {
    public MainScreenController(@NonNull MainActivity activity) {
        super(activity);
    }
}
