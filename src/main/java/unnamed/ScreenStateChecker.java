package unnamed;

import android.app.KeyguardManager;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;
import android.view.Display;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class ScreenStateChecker implements HiltScreenComponent {
    @NonNull
    public final DisplayManager displayManager;
    @NonNull
    public final KeyguardManager keyguardManager;

    @Inject
    public ScreenStateChecker(@NonNull DisplayManager displayManager, @NonNull PowerManager powerManager,
        @NonNull KeyguardManager keyguardManager) {
        this.displayManager = displayManager;
        this.keyguardManager = keyguardManager;
    }

    /**
     * Checks whether keyguard is locked.
     *
     * @return true when keyguard is locked.
     */
    public boolean isKeyguardLocked() {
        return keyguardManager.isKeyguardLocked();
    }

    /**
     * Checks the state of all displays.
     *
     * @return True when any display is not turned off.
     */
    public boolean isScreenOn() {
        try {
            final Display[] displays = displayManager.getDisplays();
            // Aggregate state of all screens, since one might be turned off, while the other is on.
            for (Display display : displays) {
                // Any display not in STATE_OFF counts as on, including doze states.
                if (Display.STATE_OFF != display.getState()) {
                    return true;
                }
            }
        } catch (Throwable e) {
            ActivityLogger.getInstance().forClass(ScreenStateChecker.class).withThrowable(e).log("${1229}");
        }

        return false;
    }
}
