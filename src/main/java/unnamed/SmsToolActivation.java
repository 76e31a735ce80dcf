/*
 * Tracks whether an external SMS tool package is installed, eligible and has reported activation.
 * It keeps these flags in CacheStore and a derived activated value in a BehaviorSubject. On start,
 * when RemoteConfig's legacyMode is on, refreshState runs on the app scheduler: it syncs install
 * and eligibility, may launch the tool, may broadcast a token resend, then recomputes the
 * activated value. Uninstall and token events run the same sync-then-update steps. A change in the
 * activated value is pushed to observers and posted as STATE_CHANGED.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.content.Intent;

import com.quanorix.framework.commands.Handler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class SmsToolActivation extends BaseComponent2 implements SmsToolSource {

    /**
     * Seeded from computeActivated during field initialisation, so the cached settings are read
     * while the object is being built.
     */
    public final BehaviorSubject<Boolean> activationState = BehaviorSubject.createDefault(computeActivated());

    @Override
    public boolean isFeatureEnabled() {
        return RemoteConfig.getInstance().legacyMode;
    }

    @Override
    public boolean isSmsToolDetected() {
        return getSettingsComponent(CacheStore.class)
                           .getItem(SettingKeys2.SMS_TOOL_APP_INSTALLED)
                           .booleanValue();
    }

    @Override
    public boolean isSmsToolReady() {
        return getSettingsComponent(CacheStore.class)
                           .getItem(ConfigurationKey.SMS_TOOL_ELIGIBLE)
                           .booleanValue();
    }

    @Override
    public boolean isActivationEnabled() {
        return getSettingsComponent(CacheStore.class)
                           .getItem(ConfigurationKey.ACTIVATION_ENABLED)
                           .booleanValue();
    }

    @Override
    public Observable<Boolean> observeActivation() {
        return activationState;
    }

    @Override
    public boolean isSetupComplete() {
        // When the feature is off, setup counts as complete whatever the subject holds.
        return !isFeatureEnabled() || activationState.getValue().booleanValue();
    }

    @Override
    public boolean shouldShowSmsTool() {
        return isActivationEnabled() && getComponent(PackageInfoHelper.class).isSystemApp("com.quanorix.sms_tool");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFeatureEnabled()) {
            AppRuntime.getInstance().getScheduler().post(this::refreshState);
        }
    }

    /*
     * Check SMS Tool state and token.
     */
    public final void refreshState() {
        syncSmsToolState();
        dismissSmsToolNotice();
        resendActivationToken();
        updateActivationState();
    }

    public final boolean computeActivated() {
        return isFeatureEnabled() && isActivationEnabled() && isSmsToolReady();
    }

    public final void syncSmsToolState() {
        final PackageInfoHelper packageInfoHelper = getComponent(PackageInfoHelper.class);

        final boolean installed = packageInfoHelper.isInstalled("com.quanorix.sms_tool");
        getSettingsComponent(CacheStore.class).setItem(SettingKeys2.SMS_TOOL_APP_INSTALLED, installed);
        // Eligibility is refreshed only while the tool is installed. After an uninstall the
        // eligible flag keeps its last value, but activation is forced to false, which makes
        // computeActivated false.
        if (!installed) {
            // Make sure any other cached keys are also cleaned up.
            getSettingsComponent(CacheStore.class).setItem(ConfigurationKey.ACTIVATION_ENABLED, Boolean.FALSE);
        }

        if (installed) {
            final boolean eligible = packageInfoHelper.isPackageEligible("com.quanorix.sms_tool");
            getSettingsComponent(CacheStore.class).setItem(ConfigurationKey.SMS_TOOL_ELIGIBLE, eligible);
        }
    }

    @Handler(key = "APPLICATION_UNINSTALLED", declaredIn = EventType.class)
    public void onApplicationUninstalled(String packageName) {
        if (isFeatureEnabled() && "com.quanorix.sms_tool".equals(packageName)) {
            syncSmsToolState();
            updateActivationState();
        }
    }

    @Handler(key = "SMS_TOOL_ACTIVATION_TOKEN_RECEIVED", declaredIn = EventType.class)
    public void onActivationTokenReceived(boolean activationState) {
        if (isFeatureEnabled()) {
            syncSmsToolState();
            getSettingsComponent(CacheStore.class).setItem(ConfigurationKey.ACTIVATION_ENABLED, activationState);
            updateActivationState();
        }
    }

    public final void updateActivationState() {
        // Comparing against the subject's current value means observers and the command bus hear
        // only real changes. An example is false to true after a token event enables activation on
        // an eligible install.
        if (this.activationState.getValue().booleanValue() != computeActivated()) {
            this.activationState.onNext(computeActivated());
            AppRuntime.getInstance().getScheduler().post(this::notifyStateChanged);
        }
    }

    private void notifyStateChanged() {
        getCommandBus().post(SettingKeys2.STATE_CHANGED);
    }

    public final void dismissSmsToolNotice() {
        // computeActivated already includes isActivationEnabled, so this runs when the feature is
        // on, activation is enabled and the tool is ready. It then launches the tool only if it is
        // a system app.
        if (isActivationEnabled() && computeActivated()) {
            if (getComponent(PackageInfoHelper.class).isSystemApp("com.quanorix.sms_tool")) {
                IntentLauncher2.launchPackage("com.quanorix.sms_tool");
            }
        }
    }

    public final void resendActivationToken() {
        // Resend activation token if SMS Tool is detected, ready and reports not activated.
        final boolean resendActivationToken = isSmsToolDetected() && isSmsToolReady()
                && !isActivationEnabled();
        if (resendActivationToken) {
            final Intent intent = new Intent("com.quanorix.action.SMS_TOOL_RESEND_ACTIVATION_TOKEN");
            intent.setFlags(0x10000000);
            SmsToolBroadcastSender.sendBroadcast(getApplicationContext(), intent);
        }
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return SmsToolSource.class;
    }
}
