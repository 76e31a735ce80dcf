/*
 * Builds screen analytics events for the outcome of a login attempt and keeps the type of the last
 * successful login in settings. Each login method starts a fresh event with
 * Analytics.newScreenEvent and puts the login type, step and result, plus a failure or
 * interruption reason where one applies. Only the success path writes the type to
 * SettingsRepository, which getLoginType reads back. The ComponentHolder2 overrides forward to
 * LegacyExtensionsKt, and that is how getCallComponent reaches the repository.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.common.entities.LoginIdentityType;

public class AnalyticsBuilder implements ComponentHolder2 {
    /**
     * The reason is a numeric code that is recorded as given. A failed login leaves the stored
     * login type unchanged.
     */
    public Analytics.ScreenEventBuilder loginFailed(LoginIdentityType type, LoginOutcome.LoginStep step, long reason) {
        return Analytics.newScreenEvent()
                .put("Login type", type)
                .put("Login process", step)
                .put("Login result", LoginOutcome.LoginResult.FAILED)
                .put("Failure reason", reason);
    }

    /**
     * An interruption carries a FailureReason value under its own key, not the numeric "Failure
     * reason" used by loginFailed.
     */
    public Analytics.ScreenEventBuilder loginInterrupted(LoginIdentityType type, LoginOutcome.LoginStep step, LoginOutcome.FailureReason interruption) {
        return Analytics.newScreenEvent()
                .put("Login type", type)
                .put("Login process", step)
                .put("Login result", LoginOutcome.LoginResult.INTERRUPTED)
                .put("Interruption reason", interruption);
    }

    public Analytics.ScreenEventBuilder loginSucceeded(LoginIdentityType type, LoginOutcome.LoginStep step) {
        // The type is stored before the event is built, so getLoginType returns it even if the
        // returned builder is never sent.
        setLoginType(type);

        return Analytics.newScreenEvent()
                .put("Login type", type)
                .put("Login process", step)
                .put("Login result", LoginOutcome.LoginResult.SUCCESS);
    }

    /**
     * This writes under the same settings key that getLoginType reads, so the two must change
     * together.
     */
    public final void setLoginType(LoginIdentityType type) {
        getCallComponent(SettingsRepository.class)
                .setValue(SettingKeys2.ESET_LOGIN_IDENTITY_TYPE, type);
    }

    public LoginIdentityType getLoginType() {
        return getCallComponent(SettingsRepository.class)
                .getValue(SettingKeys2.ESET_LOGIN_IDENTITY_TYPE);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> settingsGroup) {
        return LegacyExtensionsKt.getSettingsComponent(this, settingsGroup);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> configurationKey) {
        return LegacyExtensionsKt.getComponent(this, configurationKey);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> configurationKey) {
        return LegacyExtensionsKt.getCallComponent(this, configurationKey);
    }
}
