/*
 * Keeps the verified-account flag in step with the stored authorization state whenever a change
 * notification arrives with a start below 10.
 */
package unnamed;

public class AccountVerificationWatcher extends AntivirusModuleBase {
    public static final ConfigSetting<Boolean> CURRENT_ACCOUNT_VERIFIED =
            new ConfigSetting<>("ECP_CURRENT_ACCOUNT_VERIFIED", Boolean.class, false);

    public final ConfigSetting<Integer> AUTHORIZATION_STATE =
            new ConfigSetting<>("ECP_AUTHORIZATION_STATE", Integer.class, 0);

    @Override
    public void onChange(int start, int count) {
        if (start < 10) {
            SettingsRepository repository = getSettingsStore();
            int state = repository.getValue3(AUTHORIZATION_STATE).intValue();

            // Only state 3 sets the flag, and it leaves the state as it is; any other value is
            // reset to 0 and the flag is cleared.
            if (state == 3) {
                repository.setValue(CURRENT_ACCOUNT_VERIFIED, true);
                return;
            }
            repository.setValue(AUTHORIZATION_STATE, 0);
            repository.setValue(CURRENT_ACCOUNT_VERIFIED, false);
        }
    }
}
