/*
 * Shows and dismisses an app-lock screen over a protected app and reports the outcome. showDialog
 * records the locked item, then either draws a full-screen overlay through the display helper or
 * starts a separate authorization activity. The overlay hosts an authorization controller that is
 * built lazily from fingerprint, pattern and password components. Success and failure callbacks
 * from that controller log the attempt; on success the code either shows an intruder-alert overlay
 * or calls dismissLock, which clears the item, posts to resultFlow and removes the view.
 * lockedApp, lockContainer and the two lazily built controllers are shared state, and
 * removeLockView clears them together so the next lock rebuilds everything.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.ems.applock.gui.activities.AppLockAuthorizationActivity;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

public class AppLockAuthFragment extends BaseCommandHandler implements AppLockDelegate, AppLockAuthorizationController.AuthorizationListener, AppLockAuthorizationController.AuthorizationCallback, OverlayController.OverlayCallback {

    /**
     * Emits null once per dismissal; runAsync returns it so callers can wait for the lock to
     * clear.
     */
    public final ResultSubject<Void> resultFlow;
    /**
     * Kept as one instance so that the callback cancelled in unregisterOrientation is the same one
     * posted in postUnlockTimeout.
     */
    public final Callback2 unlockCallback;

    /**
     * The app currently behind the lock; while it is null no lock is active, and the log, dismiss
     * and redraw paths do nothing.
     */
    @Nullable
    public ProtectionItem lockedApp;

    @Nullable
    public AppLockAuthorizationController overlayController;

    @Nullable
    public OverlayController overlayHelper;

    @Nullable
    public ViewGroup lockContainer;

    public PendingIntent pendingIntent;



    public AppLockAuthFragment(){
        unlockCallback = () -> removeLockView();
        resultFlow = new ResultSubject<>();
    }

    public final AppLockAuthorizationController getAuthorizationController() {
        // Built on first use and dropped by removeLockView, so each new lock view gets a fresh
        // controller with this object as both component listener and dismiss listener.
        if (overlayController == null){
            overlayController = new AppLockAuthorizationController.Builder(new AppLockController()).//pridane vsetky ostatne componenty do appLock-pin
                    addComponent(new FingerprintWidget(getComponent(FingerprintAuthenticator.class))).
                    addComponent(new PatternAuthorizationComponent(getComponent(ActivationStore.class))).
                    addComponent(new PasswordAuthorizationComponent(getComponent(PasswordStore.class))).
                    setComponentListener(this).setDismissListener(this).build();
        }
        return overlayController;
    }

    public final LockPreferences getLockPreferences(){
        return getComponentOf(LockPreferences.class);
    }

    public final void onAppUnlocked(int authType){
        // Skipped once the lock has been cleared, so late callbacks produce no log entries.
        if (lockedApp != null){
            //korektna autorizacia
            AnalyticsTracker.track(AppLockState.APP_UNLOCKED).send();
            getComponent(ActivityLogManager.class).add(new LogEntry(ActivityEvent.APP_LOCK_APP_UNLOCKED).setStringValue(lockedApp.getPackageName()));
            getAppSettings().showProgress(authType);
            ComponentBuilders.newServiceBuilder(AuthorizationLogger.class).addField("type",
                            AuthorizationTypes.toName(authType)).
                    log("AUTHORIZATION SUCCESSFUL");
        }
    }

    public final void onUnauthorizedAttempt(int authType){
        if (lockedApp != null){
            //nie korektna autorizacia
            AnalyticsTracker.track(AppLockState.APP_UNAUTHORIZED_ATTEMPTS).send();
            getComponent(ActivityLogManager.class).add(new LogEntry(ActivityEvent.APP_LOCK_UNSUCCESSFUL_LOG_IN).setStringValue(lockedApp.getPackageName()));
            getAppSettings().showIcon(authType);
            ComponentBuilders.newServiceBuilder(AuthorizationLogger.class).addField("type", AuthorizationTypes.toName(authType)).log("AUTHORIZATION FAILED");
        }
    }

    @Override
    public ObservableData<Void> runAsync() {
        return resultFlow;
    }

    @Override
    public void refresh() {
        // Cancels the alarm scheduled by an earlier launchAuthorization before the controller
        // restarts.
        if (pendingIntent != null){
            pendingIntent.cancel();
        }

        getAuthorizationController().start();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return AppLockDelegate.class;
    }

    @Override
    public void showDialog(@NonNull ProtectionItem item) {
        lockedApp = item;
        String appName = item.getName();

        // isSettingsPackage is true for every name before Android P and, from P on, for any name
        // other than com.android.settings, so only the settings app on P and later uses the
        // separate activity.
        if(isSettingsPackage(appName)){
            showLockScreen();
        }
        else {
            // The activity path also removes any overlay left over from a previous lock.
            launchAuthorization(item);
            removeLockView();
        }

        AppSettings appSettings = getAppSettings();
        appSettings.showButtonText(appName);

        ComponentBuilders.newServiceBuilder(IntruderAlertLogger.class).addField("package", appName).log("APPLICATION LOCKED");
    }

    @Override
    public void onComponentSucceeded(int componentId) {
        onAppUnlocked(componentId);

        // If an intruder alert is pending, it is shown in the lock container and the lock stays up
        // until onContinue; otherwise the lock is dismissed and the app is marked unlocked.
        if (getOverlayState().isVisible()){
            if (lockContainer != null){
                getOverlayView().show(lockContainer, getOverlayState().getIcon(),  getLockTheme());
                ComponentBuilders.newServiceBuilder(IntruderAlertLogger.class).
                        log("Intruder alert displayed");
            }
        }
        else {
            dismissLock(true);
        }
    }

    @Override
    public void onComponentCancelled(int componentId) {
        //authorization failed
        onUnauthorizedAttempt(componentId);
    }

    @Override
    public void hideDialog(@NonNull ProtectionItem item) {
        // Reference comparison: only the exact item being shown dismisses the lock, and it does so
        // without marking the app unlocked.
        if (item == lockedApp){
            dismissLock(false);
        }
    }

    public final void dismissLock(boolean notifyOnly){
        if (lockedApp != null){
            // Only the success paths pass true; hideDialog passes false, so the app is not
            // recorded as unlocked.
            if (notifyOnly){
                getLockPreferences().markUnlocked(lockedApp.getName());
            }
            lockedApp = null;//reset
            // Posted before the view is removed; because of the null guard above, a second
            // dismissal does nothing, so observers see one value per lock.
            resultFlow.postValue(null);
            removeLockView();
        }
    }

    @Handler(declaredIn = AppEvents.class, key = "SCREEN_ORIENTATION_CHANGED")
    public void onOrientationChanged(int orientation){
        //if app changes or rotates orientation
        if ((lockContainer != null) && (lockedApp != null)){
            //refresh it if orientation changed
            showLockScreen();
        }
    }

    public final boolean isSettingsPackage(String packageName){
        // For example, on Android P with the name "com.android.settings" in any letter case this
        // returns false; with any other name, or on an older version, it returns true.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) || (!StringUtils.equalsIgnoreCase("com.android.settings", packageName));
    }

    @Override
    public void onDismiss() {
        // Flips the stored theme and redraws, so the lock screen switches between the dark and
        // light styles chosen in getLockTheme.
        getLockPreferences().setDarkTheme(!getLockPreferences().isDarkTheme());
        //UI change
        showLockScreen();
    }

    @Override
    public void onContinue() {
        // Clears the intruder-alert state so the next successful unlock dismisses the lock
        // directly.
        getOverlayState().reset();
        dismissLock(true);
    }

    public final DisplayHelper getScreenLock(){
        return getComponent(DisplayHelper.class);
    }

    public final AppSettings getAppSettings(){
        return getComponentOf(AppSettings.class);
    }

    public final void unregisterOrientation(){
        DelayedTaskController delay = DelayedTaskController.getInstance();
        // Cancels a delayed removal queued by a back press so it cannot remove a lock view that is
        // shown again afterwards.
        delay.cancel(unlockCallback);
    }

    public final AuthSettings getAuthSettings(){
        return getComponentOf(AuthSettings.class);
    }

    public final void removeLockView() {
        if (lockContainer != null) {
            // The fields are cleared only when the view really leaves the window; if removal fails
            // they stay set, so a later call can try again.
            if (getScreenLock().isAvailable()) {
                if (getScreenLock().removeView(lockContainer)) {
                    lockContainer = null;
                    overlayController = null;
                    overlayHelper = null;
                } else {
                    ActivityLogger.getInstance().forClass(AppLockAuthFragment.class).error("${39}");
                }
            } else {
                // When no overlay can be shown, the settings report this as unsupported instead.
                getAuthSettings().showUnsupported();
            }
        }
    }

    @StyleRes
    public final int getLockTheme(){
        return getLockPreferences().isDarkTheme() ? R.style.Aura_Theme_Dark : R.style.Aura_Theme_Light;
    }

    public final void showLockScreen(){
        // Runs first so that a delayed removal queued by a back press does not tear down the view
        // that is about to be shown.
        unregisterOrientation();
        DisplayHelper screenUtils = getScreenLock();
        if (screenUtils.isAvailable()){
            int width = DisplayHelper.DEFAULT_POSITION;
            int height = DisplayHelper.DEFAULT_POSITION;
            int systemUiFlags;

            //check android version
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // Above Android O the window takes the real full display size and may extend past
                // the screen limits; on older versions both sizes stay at
                // DisplayHelper.DEFAULT_POSITION.
                Point realDisplaySize = ScreenUtils.getRealScreenSize(getApplicationContext());
                width = realDisplaySize.x;
                height = realDisplaySize.y;
                systemUiFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            } else {
                systemUiFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }

            // An existing container is laid out again in place, for example after rotation, rather
            // than being added a second time.
            if (lockContainer != null) {
                showLockOverlay(width, height, systemUiFlags);
            } else {
                createLockView(width, height, systemUiFlags);
            }
        } else {
            //if lockscreen is unavailable
            getAuthSettings().showUnsupported();
        }
    }

    public final OverlayController getOverlayView(){
        if (overlayHelper == null){
            overlayHelper = new OverlayController.IntruderAlertBuilder().
                    withListener(this).getAlert();
        }
        return overlayHelper;
    }

    public final OverlayStateStore getOverlayState() {
        return getComponentOf(OverlayStateStore.class);
    }

    public final void showLockOverlay(int width, int height, int systemUiFlags) {
        if ((lockContainer != null) && (lockedApp != null)) {
            // Uses the same size, flags, animation and top-start gravity as createLockView, so
            // updated and newly added windows match.
            if (getScreenLock().updateView(lockContainer, width, height, DisplayHelper.DEFAULT_FLAGS,
                    android.R.style.Animation, 3,
                    Gravity.START | Gravity.TOP, systemUiFlags)) {
                getAuthorizationController().show(lockContainer, lockedApp.getDisplayName(), getLockTheme());
            } else {
                ActivityLogger.getInstance().forClass(AppLockAuthFragment.class).error("${38}");
            }
        }
    }

    public final void createLockView(int width, int height, int systemUiFlags){
        // A new container is created on each call; its key handling turns a released back key into
        // a delayed unlock.
        lockContainer = new FrameLayout(getApplicationContext()){
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                ViewGroup container = lockContainer;

                boolean dispatch;

                //press of back button
                if ((container != null) && (KeyEvent.KEYCODE_BACK == event.getKeyCode()) && (KeyEvent.ACTION_UP == event.getAction()) ) {
                    // Only the key-up of back is handled here: it cancels work in the lifecycle
                    // scope, clears the locked app and removes the view one second later through
                    // unlockCallback, and the event is consumed.
                    ScopeHelper.cancelScope(getLifecycleScope());
                    lockedApp = null;
                    postUnlockTimeout();
                }
                else { //case of other keys pressed
                    // Any other key, and the key-down of back, go to the normal dispatch.
                    dispatch = super.dispatchKeyEvent(event);
                    return dispatch;
                }

                return true;
            }
        };
        // Nothing is added to the window while no app is locked.
        if (lockedApp != null){
            if (getScreenLock().addView(lockContainer, width, height, DisplayHelper.DEFAULT_FLAGS, android.R.style.Animation,
                    3,
                    Gravity.START | Gravity.TOP, systemUiFlags)) {
                getAuthorizationController().show(lockContainer, lockedApp.getDisplayName(), getLockTheme());
            }
            else {
                // Cleared on failure so that the next showLockScreen adds a new view instead of
                // trying to update one that was never attached.
                lockContainer = null;
                ActivityLogger.getInstance().forClass(AppLockAuthFragment.class).error("${37}");
            }
        }
    }

    public final void postUnlockTimeout(){
        DelayedTaskController delay = DelayedTaskController.getInstance();
        // Removal through removeLockView runs after a delay of 1000 ms.
        delay.postDelayed(unlockCallback, 1000L);
    }

    public final void launchAuthorization(ProtectionItem item) {
        Intent intent = AppLockAuthorizationActivity.createIntent(getApplicationContext(), item, getLockTheme());
        // One-shot pending intent for the same authorization intent, kept in a field so refresh
        // can cancel it.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        //set exact time actions
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Schedules the activity at the time provider's offset in wall-clock time, without waking
        // the device, in addition to starting it right away below.
        alarmService.setExact(AlarmManager.RTC, getComponent(TimeProvider.class)
                .getOffsetMillis(), pendingIntent);

        getApplicationContext().startActivity(intent);
    }
}
