package unnamed;

import com.quanorix.framework.commands.Handler;

public class BooleanSettingController extends BaseComponent2 implements AuthorizationManager {
    public ResultSubject<Boolean> m_state = new ResultSubject<>();

    /**
     * Retrieves last set type of the authorization.
     *
     * @return the type of the authorization.
     */
    @Override
    public int getAuthorizationType() {
        return getService(CacheStore.class).getItem(AuthorizationSettings.TYPE_SETTING);
    }

    /**
     * Sets type of the authorization that was set up last time.
     *
     * @param type the type of the authorization.
     */
    @Override
    public void setAuthorizationType(int type) {
        getService(CacheStore.class).setItem(AuthorizationSettings.TYPE_SETTING, type);
    }

    /**
     * Checks if the authorization setting is pin or pattern.
     *
     * @param type the type of the authorization.
     * @return true if pin or pattern is set up for the authorization type.
     */
    @Override
    public boolean isPasswordSet(int type) {
        String storedValue = getSettings().getItem(getSettingKey(type));

        return !StringUtils.isBlank(storedValue);
    }

    /**
     * Sets pin or pattern by the authorization type.
     *
     * @param type     the type of the authorization.
     * @param password pin or pattern.
     */
    @Override
    public void setPassword(int type, String password) {
        ConfigSetting<String> formatValue = getSettingKey(type);
        getSettings().setItem(formatValue, CryptoUtils.sha1Base64(password));
    }

    /**
     * Compares pin or pattern for the authorization type with last set value.
     *
     * @param type     the type of the authorization.
     * @param password pin or pattern.
     */
    @Override
    public void verifyPassword(int type, String password) {
        ConfigSetting<String> key = getSettingKey(type);
        String lastSetPassword = getSettings().getItem(key);
        boolean val = false;
        if (!StringUtils.isBlank(lastSetPassword) && lastSetPassword.equals(CryptoUtils.sha1Base64(password))) {
            val = true;
        }
        m_state.setValue(val);
    }

    public final ConfigSetting<String> getSettingKey(int authorizationType) {
        return (2 == authorizationType)
                ? AuthorizationSettings.PATTERN_SETTING
                : AuthorizationSettings.PIN_SETTING;
    }

    /**
     * Returns the result of the last password verification.
     *
     * @return the observable result.
     */
    @Override
    public ObservableData<Boolean> getVerificationResult() {
        return m_state;
    }

    @Handler(declaredIn = ServiceKeys.class, key = "${990}")
    public boolean handleToggleCheck(ActionRequest action) {
        return isPasswordSet(1);
    }

    /**
     * Retrieves the class object.
     *
     * @return the class object
     */
    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return AuthorizationManager.class;
    }
}
