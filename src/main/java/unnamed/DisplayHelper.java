package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows views as system overlay windows above other apps (app lock, protection and device lock
 * screens) and tells whether the screen is on.
 */
@Singleton
public class DisplayHelper implements HiltScreenComponent {
    /**
     * Width or height that fills the screen.
     */
    public static final int MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT;
    /**
     * Default width and height of an overlay: the whole screen.
     */
    public static final int DEFAULT_POSITION = MATCH_PARENT;
    /**
     * Window type argument that stands for the overlay type of this Android version.
     */
    public static final int DEFAULT_FLAGS = -1;

    public final Context context;
    public final WindowManager windowManager;
    public final PowerManager powerManager;
    public final OverlayPermissionChecker overlayPermissionChecker;

    @Inject
    public DisplayHelper(@ApplicationContext Context context, WindowManager windowManager, PowerManager powerManager,
                         OverlayPermissionChecker overlayPermissionChecker) {
        this.context = context;
        this.windowManager = windowManager;
        this.powerManager = powerManager;
        this.overlayPermissionChecker = overlayPermissionChecker;
    }

    /**
     * Overlay windows can be used on this device.
     */
    public boolean isEnabled() {
        return windowManager != null;
    }

    /**
     * The app may draw over other apps.
     */
    public boolean isOverlayAllowed() {
        return overlayPermissionChecker.hasOverlayPermission();
    }

    /**
     * An overlay can be shown now.
     */
    public boolean isAvailable() {
        return isEnabled() && isOverlayAllowed();
    }

    public boolean canUseOverlay() {
        return isAvailable();
    }

    public boolean isScreenOn() {
        return powerManager.isInteractive();
    }

    public boolean isVisible() {
        return isScreenOn();
    }

    @SuppressWarnings("deprecation")
    public int getOverlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Layout of an overlay window; a type of DEFAULT_FLAGS takes the overlay type of this Android
     * version.
     */
    public final WindowManager.LayoutParams createParams(int width, int height, int type, int windowAnimations,
                                                         int softInputMode, int gravity, int flags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                type == DEFAULT_FLAGS ? getOverlayType() : type, flags, PixelFormat.TRANSLUCENT);
        params.windowAnimations = windowAnimations;
        params.softInputMode = softInputMode;
        params.gravity = gravity;
        return params;
    }

    /**
     * Adds the view as an overlay window; false when the system refuses it.
     */
    public boolean addView(@NonNull View view, int width, int height, int type, int windowAnimations,
                           int softInputMode, int gravity, int flags) {
        try {
            windowManager.addView(view, createParams(width, height, type, windowAnimations, softInputMode, gravity, flags));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean showView(@NonNull View view, int width, int height, int type, int windowAnimations,
                            int softInputMode, int gravity, int flags) {
        return addView(view, width, height, type, windowAnimations, softInputMode, gravity, flags);
    }

    /**
     * Gives an overlay window already added a new layout; false when the view is not shown.
     */
    public boolean updateView(@NonNull View view, int width, int height, int type, int windowAnimations,
                              int softInputMode, int gravity, int flags) {
        try {
            windowManager.updateViewLayout(view, createParams(width, height, type, windowAnimations, softInputMode, gravity, flags));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean removeView(@NonNull View view) {
        try {
            windowManager.removeView(view);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Full-screen overlay that takes input while locked; once unlocked it lets touches and keys
     * through.
     */
    public final WindowManager.LayoutParams createOverlayParams(boolean unlocked) {
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (unlocked) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        return new WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT, getOverlayType(), flags, PixelFormat.TRANSLUCENT);
    }

    public void addOverlay(@NonNull View view) {
        windowManager.addView(view, createOverlayParams(false));
    }

    public void updateOverlay(@NonNull View view, Boolean unlocked) {
        windowManager.updateViewLayout(view, createOverlayParams(Boolean.TRUE.equals(unlocked)));
    }

    public void removeOverlay(@NonNull View view) {
        windowManager.removeView(view);
    }
}
