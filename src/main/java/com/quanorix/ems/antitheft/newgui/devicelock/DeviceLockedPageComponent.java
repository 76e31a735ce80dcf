/*
 * The main device-locked page. It shows a lock reason derived from the attempt count, an optional
 * lock message and optional contact details, plus buttons that request UNLOCK, EMERGENCY_CALL or
 * CONTACT_DETAIL navigation through the NavigationListener. onAttached reads fields that
 * onAttachContext sets: LogStorage, SupportPolicy and LoginViewModel. onAttachContext also
 * subscribes showLockMessage to the view model's error message, and onDestroy removes that
 * subscription. setupButtons is the hook subclasses override to change the buttons.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.Consumer;
import unnamed.LifecycleHolder;
import unnamed.LifecycleObserverDefaults;
import unnamed.LockTextProvider;
import unnamed.LogStorage;
import unnamed.LoginViewModel;
import unnamed.ObjectResolver;
import unnamed.StringUtils;
import unnamed.SupportPolicy;

@AnalyticsName("Lock Screen - Device Lock")
public class DeviceLockedPageComponent extends AsyncPageComponent implements ComponentHolder2 {
    public LogStorage lockPolicy;
    public SupportPolicy supportPolicy;
    public LoginViewModel deviceLockViewModel;
    public DeviceLockActivity.NavigationListener navigationObserver;
    public TextView lockMessageView;
    /**
     * Kept in a field so onDestroy can remove the same instance that was registered.
     */
    public Consumer<? super String> messageObserver;

    private void onUnlockClick(View view) {
        // Clicks are ignored until setNavigationObserver has been called.
        if (navigationObserver != null) {
            navigationObserver.navigate(DeviceLockActivity.NavigationListener.UNLOCK);
        }
    }

    private void onEmergencyCallClick(View view) {
        if (navigationObserver != null) {
            navigationObserver.navigate(DeviceLockActivity.NavigationListener.EMERGENCY_CALL);
        }
    }

    private void onContactDetailsClick(View view) {
        if (navigationObserver != null) {
            navigationObserver.navigate(DeviceLockActivity.NavigationListener.CONTACT_DETAIL);
        }
    }

    @Override
    public void onAttached(LifecycleHolder view) {
        super.onAttached(view);

        // The reason text comes from LockTextProvider for the view model's current attempt count.
        String reason = LockTextProvider.getLockMessage(deviceLockViewModel.getAttemptCount());
        ((TextView) findViewById(R.id.lock_reason)).setText(reason);
        lockMessageView = (TextView) findViewById(R.id.lock_message);

        // The saved login is shown as the lock message when not blank; otherwise the layout's text
        // stays until showLockMessage replaces it.
        String displayedLockMessage = deviceLockViewModel.getSavedLogin();
        if (!StringUtils.isBlank(displayedLockMessage)) {
            lockMessageView.setText(displayedLockMessage);
        }

        View contactDetaileLayout = findViewById(R.id.contact_details);
        // Contact details show only when the policy allows them and LogStorage has entries; the
        // listener is attached either way, but a GONE view cannot be tapped.
        boolean show = supportPolicy.isContactDetailsAllowed()
                && lockPolicy.hasEntries();
        contactDetaileLayout.setVisibility(show ? VISIBLE : GONE);
        contactDetaileLayout.setOnClickListener(this::onContactDetailsClick);

        setupButtons();
    }

    /**
     * Called at the end of onAttached after the views exist; ScreenLockInvalidPageComponent
     * overrides it.
     */
    public void setupButtons() {
        findViewById(R.id.ok_button).setOnClickListener(this::onUnlockClick);
        View emergencyCall = findViewById(R.id.secondary_action_button);
        // The secondary button acts as the emergency call only when isRegistered is true;
        // otherwise it is hidden.
        if (deviceLockViewModel.isRegistered()) {
            emergencyCall.setOnClickListener(this::onEmergencyCallClick);
        } else {
            emergencyCall.setVisibility(GONE);
        }
    }

    /**
     * Relies on lockMessageView having been set in onAttached.
     */
    public final void showLockMessage(String message) {
        lockMessageView.setText(message);
    }

    public LoginViewModel getDeviceLockViewModel() {
        return deviceLockViewModel;
    }

    @Override
    public void onDestroy(@NonNull LifecycleHolder view) {
        // Null when onAttachContext never ran.
        if (deviceLockViewModel != null) {
            deviceLockViewModel.getErrorMessage().removeObserver(messageObserver);
        }
        // After removing the observer, runs the default destroy handling from
        // LifecycleObserverDefaults, which this override would otherwise replace.
        LifecycleObserverDefaults.onDestroy(this, view);
    }

    public void setNavigationObserver(DeviceLockActivity.NavigationListener navigationObserver) {
        this.navigationObserver = navigationObserver;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder view, @NonNull Context context) {
        super.onAttachContext(view, context);

        lockPolicy= obtainViewModel(LogStorage.class);
        supportPolicy= obtainViewModel(SupportPolicy.class);
        deviceLockViewModel= obtainViewModel(LoginViewModel.class);

        messageObserver= this::showLockMessage;
        // Bound to the holder's lifecycle passed to onAttachContext.
        deviceLockViewModel.getErrorMessage().observe(view, messageObserver);
    }

    public ComponentHolder getScopeHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findSingleton(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public int getLayout() {
        return R.layout.device_locked_page_component;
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

    public DeviceLockedPageComponent(@NonNull Context context) {
        super(context);
    }
}
