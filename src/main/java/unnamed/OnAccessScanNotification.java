package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationSeverity;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Notification shown during on-access scanning.
 */
public class OnAccessScanNotification extends NotificationBuilder {
    public String currentObject = "";
    public long lastShownTime;

    public ScreenStateChecker screenState;

    public OnAccessScanNotification(@NonNull ScreenStateChecker screenState) {
        super("ON_ACCESS_SCAN_NOTIFICATION");
        this.screenState = screenState;
        setClosableByUser(false);
        setActionType(NotificationSeverity.INFORMATION);
    }

    /**
     * The extras are rebuilt on each show so the object and icon state are current.
     */
    public final Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putString("CURRENT_OBJECT", currentObject);
        args.putBoolean("IS_ANIMATED_ICON_SUPPORTED", isAnimatedIconSupported());
        return args;
    }

    /**
     * The animated icon is supported only while the keyguard is not locked.
     */
    public final boolean isAnimatedIconSupported() {
        return !screenState.isKeyguardLocked();
    }

    /**
     * Sets the currently scanned object.
     *
     * @param currentObject Text to be set.
     */
    public void setCurrentObject(String currentObject) {
        this.currentObject = currentObject;
    }

    @Override
    public void create() {
        addExtras(buildArguments());

        // The show time anchors the minimum display time enforced by dismiss.
        lastShownTime = System.currentTimeMillis();

        super.create();
    }

    /**
     * In case it's dismissed immediately after showing, make sure to display it for minimum of 2 seconds.
     */
    @Override
    public void destroy() {
        long currentTime = System.currentTimeMillis();
        // A dismiss within 2000 ms is delayed by the remainder. Example: dismissed 500 ms after
        // showing, it finishes after 1500 ms.
        if (currentTime - lastShownTime <= 2000) {
            DelayedTaskController.getInstance().postDelayed(this::finishDismiss, 2000 - (currentTime - lastShownTime));
        } else {
            super.destroy();
        }
    }

    /**
     * Calls the super class destroy, used by the delayed task.
     */
    private void finishDismiss() {
        // Calls the parent dismiss directly so the delayed task does not check the minimum display
        // time again.
        super.destroy();
    }

    /**
     * Same as create() above but calls refresh() of the super class.
     */
    @Override
    public void refresh() {
        addExtras(buildArguments());
        // Closing also resets the show time, so a following dismiss waits the full minimum again.
        lastShownTime = System.currentTimeMillis();

        super.refresh();
    }

}
