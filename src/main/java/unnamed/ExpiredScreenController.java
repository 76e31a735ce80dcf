package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.MainActivity;

/**
 * Screen of the main activity in EXPIRED mode (logged in, not activated, no unexpired license).
 */
public class ExpiredScreenController extends ScreenController<MainActivity> {
    public ExpiredScreenController(@NonNull MainActivity activity) {
        super(activity);
    }
}
