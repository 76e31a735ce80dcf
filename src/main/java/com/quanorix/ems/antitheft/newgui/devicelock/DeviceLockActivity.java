/*
 * Hosts the device lock screen. It runs either as a window overlay added through the DisplayHelper
 * component when canUseOverlay allows it, or as ordinary activity content otherwise. onCreate
 * builds the DeviceLockView, fixes portrait orientation and window flags, and picks the mode.
 * onContentCreated then obtains the LoginViewModel, navigates the view to its first scene based on
 * an intent extra, and observes view-model data to finish the activity or toggle the panel and
 * overlay. Resume and pause post setRememberMe(true/false) through showLockScreen and
 * hideLockScreen. onDestroy removes the overlay, clears the view and disables the ActivityHelper.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityHelper;
import unnamed.AppRuntime;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.DisplayHelper;
import unnamed.LanguageRepository;
import unnamed.LoginViewModel;
import unnamed.ObjectResolver;
import unnamed.ResourceLocaleUtils;

public class DeviceLockActivity extends BaseActivity implements ComponentHolder2 {

    /**
     * Intent extra key; only a true value changes behavior, read in onContentCreated.
     */
    private static final String KEY_PROACTIVE_PROTECTION_MODE = "KEY_PROACTIVE_PROTECTION_MODE";
    public DeviceLockView contentView;
    public LoginViewModel viewModel;
    public ActivityHelper displayHelper;
    /**
     * Decided once in onCreate; when true, the view lives in the overlay and onDestroy must remove
     * it from there.
     */
    public boolean useOverlay;

    /**
     * Registered as the content view's click handler only in overlay mode.
     */
    private void onUnlockClick(View view) {
        viewModel.clearSession();
    }

    /**
     * Observer of getLoadingVisible; only TRUE finishes, while false or null do nothing. The zero
     * transition suppresses the exit animation.
     */
    private void finishOnSuccess(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Observer of getNetworkAvailable; the panel is visible when the value is false. The value is
     * unboxed by the negation, so it must not be null. After onDestroy contentView is null and the
     * panel step is skipped.
     */
    private void onUnlockStateChanged(Boolean result) {
        if (contentView != null) {
            contentView.setPanelVisible(!result);
        }
        if (useOverlay) {
            getAntiTheft().updateOverlay(contentView, result);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the language code from LanguageRepository before the
        // superclass stores it, so this activity's resources resolve in that language.
        newBase = ResourceLocaleUtils.createLocalizedContext(newBase, new LanguageRepository().getLanguageCode());
        super.attachBaseContext(newBase);
    }

    public final DisplayHelper getAntiTheft() {
        // Looked up on every call through findComponent, not cached.
        return (DisplayHelper) findComponent(DisplayHelper.class);
    }

    public final void hideLockScreen() {
        setLockScreenVisible(false);
    }

    public final void showLockScreen() {
        setLockScreenVisible(true);
    }

    private void applyLockState(boolean locked) {
        viewModel.setRememberMe(locked);
    }

    public final void setLockScreenVisible(boolean visible) {
        // Posted to AppRuntime's main handler, so the view-model call runs later rather than
        // inside the calling lifecycle callback.
        AppRuntime.getInstance().getMainHandler().post(() -> applyLockState(visible));
    }

    public void refreshState() {
        viewModel.openHelp();
    }

    @Override
    public Class<? extends BaseActivity> getActivityClass() {
        return DeviceLockActivity.class;
    }

    /**
     * Static helper for callers building the launch intent; it marks the lock as proactive
     * protection.
     */
    public static void putProactiveProtectionExtra(Bundle extras) {
        extras.putBoolean(KEY_PROACTIVE_PROTECTION_MODE, true);
    }

    @Override
    public void onContentCreated(@Nullable Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // Scoped to this activity, so the same LoginViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // useOverlay and contentView are set in onCreate, so this relies on onContentCreated running
        // after onCreate; otherwise contentView is null here.
        if(useOverlay) {
            contentView.setOnClickListener(this::onUnlockClick);
        }

        // Show main screen a default action.
        LockScreen scene = LockScreen.MAIN;
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            // getBoolean yields false when the key is absent, so MAIN stays the scene.
            boolean isProactiveLock = extras.getBoolean(KEY_PROACTIVE_PROTECTION_MODE);
            if (isProactiveLock) {
                scene = LockScreen.MAIN_PROACTIVE_PROTECTION;
            }
        }


        contentView.navigateTo(scene);
        // Both observers are bound to this activity's lifecycle and stop when it is destroyed.
        viewModel.getLoadingVisible().observe(this, this::finishOnSuccess);
        viewModel.getNetworkAvailable().observe(this, this::onUnlockStateChanged);

        // Show the lock screen right away if the activity is already resumed
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            showLockScreen();
        }

        // The ActivityHelper is only used on API 26 and later; on older versions displayHelper
        // stays null, which onDestroy checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            displayHelper = new ViewModelProvider(this).get(ActivityHelper.class);
            displayHelper.setEnabled(true);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = new DeviceLockView(this, this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                     | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                     | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Overlay mode adds outside-touch and no-limits layout flags, sets the overlay window
        // type, and hands the view to the overlay instead of setContentView.
        if (getAntiTheft().canUseOverlay()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                         | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                         | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                         | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                         | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setType(getAntiTheft().getOverlayType());
            getAntiTheft().addOverlay(contentView);
            useOverlay = true;
        } else {
            // Fallback mode dims what lies behind and makes the view the activity content.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                         | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                         | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                         | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setContentView(contentView);
            useOverlay = false;
        }
    }

    @Override
    public void onDestroy() {
        // The overlay must be removed with the same view instance before the reference is dropped.
        if (contentView != null) {
            if (useOverlay) {
                getAntiTheft().removeOverlay(contentView);
            }
            contentView.clearPage();
            contentView = null;
        }
        if (displayHelper != null) {
            displayHelper.setEnabled(false);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding or showing is skipped when isInitialized() is false.
        if (isInitialized()) {
            hideLockScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitialized()) {
            showLockScreen();
        }
    }

    public ComponentHolder getScopeHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findSingleton(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T findFactory(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T findOwner(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    /**
     * Scenes accepted by DeviceLockView.navigateTo; this activity itself only starts at MAIN or
     * MAIN_PROACTIVE_PROTECTION.
     */
    public enum LockScreen {
        MAIN,
        MAIN_PROACTIVE_PROTECTION,
        UNLOCK,
        UNLOCKED,
        CONTACT_DETAIL,
        FORGOTTEN_PASSWORD,
        ENTER_UNLOCK_CODE,
        CUSTOMER_SUPPORT
    }

    /**
     * Callback through which pages ask for navigation by string key; pages here send BACK, UNLOCK,
     * EMERGENCY_CALL and CONTACT_DETAIL.
     */
    public interface NavigationListener {
        String BACK = "back";
        String UNLOCK = "unlock";
        String CONTACT_DETAIL = "contact_detail";
        String EMERGENCY_CALL = "emergency_call";
        String FORGOTTEN_PASSWORD = "forgotten_password";
        String ENTER_UNLOCK_CODE = "enter_unlock_code";
        String CUSTOMER_CARE = "customer_care";

        void navigate(String navigationKey);
    }
}
