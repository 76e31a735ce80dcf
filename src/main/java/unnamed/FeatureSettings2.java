/*
 * Settings facade for a feature. Interval, count and the repeat, auto-start and silent-mode flags
 * are read and written through the CacheStore component. The startup, feature-enabled and
 * onboarding flags go through the main component instead. Readiness checks combine a parent
 * UpdateStatus with whether every SMS permission group is granted. The constructor registers this
 * object's @Handler methods with the main component, and each handler posts to updateTrigger so
 * that observers of getTriggerLiveData learn a setting changed.
 */
package unnamed;

import android.os.Build;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.framework.commands.Handler;

public class FeatureSettings2 extends BaseComponentActivity implements LegacyContract {
    public MutableLiveValue<Void> updateTrigger = new MutableLiveValue<>();

    public FeatureSettings2() {
        // Registration happens during construction, so the two handler methods can be invoked as
        // soon as the object exists.
        getMainComponent().registerHandlers(this);
    }

    @Handler(key = "${272}", declaredIn = AppSettings3.class)
    private void onEnabledChanged(boolean enabled) {
        // Only the fact of a change is signalled. The boolean argument is ignored and the posted
        // value is null.
        updateTrigger.postValue(null);
    }

    @Handler(key = "${274}", declaredIn = AppSettings3.class)
    private void onDisabledChanged(boolean disabled) {
        updateTrigger.postValue(null);
    }

    public boolean isReadyToProtect() {
        UpdateStatus feature = resolveParentComponent(UpdateStatus.class);
        // Returns false when no UpdateStatus parent resolves. Otherwise it needs the feature
        // paused and all SMS permission groups granted.
        return feature != null && feature.isPaused() && hasPackagePermission();
    }

    public int getInterval() {
        return getSettings().getItem(FeatureId.INTERVAL);
    }

    public final CacheStore getSettings() {
        return findComponent(CacheStore.class);
    }

    public LiveData<Void> getTriggerLiveData() {
        return updateTrigger;
    }

    public final SimInfoProvider getAndroidApi() {
        return resolveAppComponent(SimInfoProvider.class);
    }

    public int getCount() {
        return getSettings().getItem(FeatureId.COUNT);
    }

    public final boolean hasPackagePermission() {
        PermissionChecker checker = findComponent(PermissionChecker.class);
        return checker.areAllGroupsGranted(AntitheftPermissions.getSmsPermissions(getComponentProvider()));
    }

    public boolean isRepeatEnabled() {
        // Boolean.TRUE.equals makes a missing or null stored value read as false instead of
        // failing on unboxing.
        return Boolean.TRUE.equals(getSettings().getItem(FeatureId.REPEAT));
    }

    public boolean isSupported() {
        return resolveParentComponent(FeatureSupport.class).isAvailable();
    }

    public boolean canUseFeature() {
        // From Android Q on, the feature counts as usable without checks. Earlier releases need
        // both telephony support and a readable subscriber id.
        if (FileUtils2.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            return true;
        }

        return getAndroidApi().isTelephonySupported() && getAndroidApi().isSubscriberIdReadable();
    }

    public boolean isAutoStartEnabled() {
        return Boolean.TRUE.equals(getSettings().getItem(FeatureId.AUTO_START));
    }

    public boolean isSilentModeEnabled() {
        return Boolean.TRUE.equals(getSettings().getItem(FeatureId.SILENT_MODE));
    }

    public void setInterval(int interval) {
        getSettings().setItem(FeatureId.INTERVAL, interval);
    }

    public void setRepeatEnabled(boolean repeat) {
        getSettings().setItem(FeatureId.REPEAT, repeat);
    }

    public void setStartupEnabled(boolean value) {
        // The startup and feature-enabled flags live in the main component, not in the
        // CacheStore used by the other setters.
        getMainComponent().setValue(StartupSettings.ENABLED, value);
    }

    public void setFeatureEnabled(boolean enable) {
        getMainComponent().setValue(PreferenceKeys.FEATURE_ENABLED, enable);
    }

    public void setAutoStartEnabled(boolean autoStartEnabled) {
        getSettings().setItem(FeatureId.AUTO_START, autoStartEnabled);
    }

    public void setCount(int count) {
        getSettings().setItem(FeatureId.COUNT, count);
    }

    public void setSilentModeEnabled(boolean silentModeEnabled) {
        getSettings().setItem(FeatureId.SILENT_MODE, silentModeEnabled);
    }

    public boolean isReadyToStart() {
        UpdateStatus feature = resolveParentComponent(UpdateStatus.class);
        // Same shape as isReadyToProtect, but requires isEnabled6 where that method requires
        // isPaused.
        return feature != null && feature.isEnabled6() && hasPackagePermission();
    }

    public boolean isOnboardingCompleted() {
        return Boolean.TRUE.equals(getMainComponent().getValue(AppSettings3.firstFlag));
    }
}
