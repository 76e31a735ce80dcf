/*
 * Shows a full-screen overlay tied to a protected package when a ProtectionItem is attached. It
 * hides the overlay when the item is unlocked or confirmed protected. Leaving through home,
 * recents, gesture navigation or back marks the item UNPROTECTED, pushes it to StateController and
 * hides the overlay 300 ms later via refreshTask. Attaching a new item cancels that pending hide.
 * The close-system-dialogs receiver is registered when the overlay is shown and unregistered only
 * after a successful removal. When the display helper is unavailable, the permission screen's
 * fallback replaces both showing and hiding.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.quanorix.framework.commands.Handler;

public class ProtectionOverlayFragment extends BaseCommandHandler implements OverlayInterface, OverlayDialog.Listener {

    /**
     * Built lazily by getOverlay with this class as its listener.
     */
    @Nullable
    public OverlayDialog overlay;
    /**
     * Non-null exactly while a view is attached; showOverlay, hideOverlay and orientation handling
     * use it as the shown flag.
     */
    public ViewGroup overlayContainer;
    public ProtectionItem protectionState;

    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    // Only these three reasons count as leaving; any other reason, or a missing
                    // one, keeps the overlay up.
                    switch (reason) {
                        case "homekey":
                        case "recentapps":
                        case "fs_gesture":
                            protectionState.setCategory(ProtectionItem.ProtectionLevel.UNPROTECTED);
                            getStateControllerService().update(protectionState);
                            scheduleHide();
                    }
                }
            }
        }
    };

    /**
     * A single instance, so cancelScheduledUpdate removes the same runnable that scheduleHide
     * posted.
     */
    public final Callback2 refreshTask = () -> hideOverlay();

    @Override
    public void onStateAttached(ProtectionItem protectionState) {
        this.protectionState = protectionState;
        // Cancelling first stops a hide scheduled for a previous item from removing the overlay
        // just shown for this one.
        this.cancelScheduledUpdate();
        this.showOverlay();
    }

    public final void createOverlay(int x, int y, int flags) {
        overlayContainer = new FrameLayout(this.getApplicationContext()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                boolean result;
                // 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP, so only the back key's release is
                // consumed; all other keys go to the default dispatch.
                if (overlayContainer != null && 4 == event.getKeyCode() && 1 == event.getAction()) {
                    protectionState.setCategory(ProtectionItem.ProtectionLevel.UNPROTECTED);
                    getStateControllerService().update(protectionState);
                    scheduleHide();
                    result = true;
                } else {
                    result = super.dispatchKeyEvent(event);
                }
                return result;
            }
        };
        // 8388659 is Gravity.TOP | START. On failure the container is reset to null so a later
        // showOverlay retries creation instead of updating.
        if (getDisplayHelper().showView(overlayContainer, x, y, DisplayHelper.MATCH_PARENT, android.R.style.Animation_Dialog, 3, 8388659, flags)) {
            getOverlay().show(overlayContainer, this.protectionState.getPackageName());
        } else {
            overlayContainer = null;
            ActivityLogger.getInstance().forClass(ProtectionOverlayFragment.class).log("${35}");
        }
    }

    public final DisplayHelper getDisplayHelper() {
        return this.require(DisplayHelper.class);
    }

    public final StateController getStateControllerService() {
        return this.get(StateController.class);
    }

    public final StatusView getPolicyHelper() {
        return this.get(StatusView.class);
    }

    @Handler(
            declaredIn = AppEvents.class,
            key = "SCREEN_ORIENTATION_CHANGED"
    )
    public void onOrientationChanged(int orientation) {
        // Re-lays out only when the overlay is currently shown, picking up the new screen size.
        if (overlayContainer != null) {
            this.showOverlay();
        }
    }

    public final void updateOverlay(int x, int y, int flags) {
        // Children are cleared because overlay.show fills the container again.
        overlayContainer.removeAllViews();

        if (getDisplayHelper().updateView(overlayContainer, x, y, DisplayHelper.MATCH_PARENT, android.R.style.Animation, 3, 8388659, flags)) {
            this.getOverlay().show(overlayContainer, this.protectionState.getPackageName());
            return;
        }
        ActivityLogger.getInstance().forClass(ProtectionOverlayFragment.class).log("${34}");
    }

    public final void showOverlay() {
        if (this.getDisplayHelper().isAvailable()) {
            // Before API 27 both sizes stay at DEFAULT_POSITION; API 27 and later use the real
            // screen size and the other flag set.
            int width = DisplayHelper.DEFAULT_POSITION;
            int height = width;
            // overlay window flags
            int flags = 16777474;

            if (Build.VERSION.SDK_INT > 26) {
                flags = 16777986;
                Point screenSize = ScreenUtils.getRealScreenSize(this.getApplicationContext());
                width = screenSize.x;
                height = screenSize.y;
            }

            if (this.overlayContainer != null) {
                this.updateOverlay(width, height, flags);
            } else {
                this.createOverlay(width, height, flags);
            }

            // Registered on every show, including updates; hideOverlay unregisters it.
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            this.getApplicationContext().registerReceiver(this.dismissReceiver, filter);
        } else {
            this.getPolicyController().showFallback();
        }
    }

    public final void hideOverlay() {
        if (this.overlayContainer != null) {
            if (this.getDisplayHelper().isAvailable()) {
                // If removal fails the container stays set, so the receiver remains registered and
                // a later hide can retry.
                if (this.getDisplayHelper().removeView(this.overlayContainer)) {
                    this.overlayContainer = null;
                    this.getApplicationContext().unregisterReceiver(this.dismissReceiver);
                } else {
                    ActivityLogger.getInstance().forClass(ProtectionOverlayFragment.class).log("${36}");
                }
            } else {
                this.getPolicyController().showFallback();
            }
        }
    }

    public final AppLockPermissionScreen getPolicyController() {
        return this.get(AppLockPermissionScreen.class);
    }

    public final void scheduleHide() {
        // Delays the hide by 300 ms; onStateAttached can cancel it in that window.
        DelayedTaskController.getInstance().postDelayed(this.refreshTask, 300L);
    }

    public final OverlayDialog getOverlay() {
        if (this.overlay == null) {
            this.overlay = new OverlayDialog.Builder().setListener(this).build();
        }
        return this.overlay;
    }

    public final void cancelScheduledUpdate() {
        DelayedTaskController.getInstance().cancel(this.refreshTask);
    }

    @Override
    public void onUnlocked() {
        // Marks the item UNPROTECTED and saves it before hiding.
        this.protectionState.setCategory(ProtectionItem.ProtectionLevel.UNPROTECTED);
        getStateControllerService().update(this.protectionState);
        this.hideOverlay();
    }

    @Override
    public void onProtected() {
        // Marks the item PROTECTED, saves it and shows its name as a subtitle before hiding.
        this.protectionState.setCategory(ProtectionItem.ProtectionLevel.PROTECTED);
        getStateControllerService().update(this.protectionState);
        this.getPolicyHelper().showSubtitle(this.protectionState.getName());
        this.hideOverlay();
    }

    @Override
    public boolean isEnabled() {
        // Enabled state lives only in settings under OVERLAY_PROTECTION_ENABLED.
        return this.getSettings().get(SettingKeys.OVERLAY_PROTECTION_ENABLED);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.getSettings().set(SettingKeys.OVERLAY_PROTECTION_ENABLED, enabled);
    }

    @Override
    public void applyEnabled(boolean enabled) {
        // Delegates straight to setEnabled, so it only updates the stored setting.
        this.setEnabled(enabled);
    }

    @Override
    public Class<? extends LegacyWizardStep> getInterfaceClass() {
        return OverlayInterface.class;
    }
}
