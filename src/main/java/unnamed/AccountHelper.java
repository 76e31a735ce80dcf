/*
 * Account helpers for a service component. It builds the system account chooser, limited to a
 * fixed list of account types, and reads the chosen account name from the chooser's result. It
 * stores and reads that name in the CacheStore under ACCOUNT_NAME. The e-mail and name getters
 * return the stored name, and getDeviceSerialNumber falls back to the current user's serial when
 * no name is stored. It can also clear every account's password and optionally remove the
 * accounts.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

public class AccountHelper extends BaseService implements AccountProvider {
    public static final String[] ACCOUNT_TYPES = {"com.google", "com.google.android.gm.legacyimap", "com.microsoft.skydrive", "com.google.android.gm.pop3", "com.samsung.android.email", "ru.mail", "com.samsung.android.exchange"};

    public Intent createAccountChooserIntent() {
        // The chooser offers only ACCOUNT_TYPES, and the true argument makes it always show the
        // picker, even when just one account fits.
        return AccountManager.newChooseAccountIntent(null, null, ACCOUNT_TYPES, true, null, null, null, null);
    }

    public String getAuthAccount(ActivityResult activityResult) {
        return activityResult.getData().getStringExtra("authAccount");
    }

    public String getStoredAccount() {
        return ((CacheStore) getComponent(CacheStore.class)).getItem(ConfigurationKey.ACCOUNT_NAME);
    }

    public String getEmail() {
        return getStoredAccount();
    }

    public String getAccountEmail() {
        return getStoredAccount();
    }

    public String getAccountName() {
        return getStoredAccount();
    }

    /** The account picked in the chooser started by createAccountChooserIntent. */
    public String getEmailFromResult(int requestCode, int resultCode, Intent data) {
        // Wraps the raw activity-result arguments so that getAuthAccount's extraction applies;
        // requestCode and resultCode are not checked.
        return getAuthAccount(new ActivityResult(requestCode, resultCode, data));
    }

    @TargetApi(17)
    public String getDeviceSerialNumber() {
        // A stored account name that is not blank takes priority over the user serial.
        String storedAccount = getStoredAccount();
        if (!StringUtils.isBlank(storedAccount)) {
            return storedAccount;
        }
        // Uses the serial of the current user from the "user" system service, written in decimal;
        // for example, a serial of 0 gives "0".
        String serial = Long.toString(((UserManager) ServiceLocator.getAppContext().getSystemService("user")).getSerialNumberForUser(android.os.Process.myUserHandle()));
        if (StringUtils.isBlank(serial)) {
            Logger2.logDebug(AccountHelper.class, "${1199}");
        }
        return serial;
    }

    public void setStoredAccount(String str) {
        ((CacheStore) getComponent(CacheStore.class)).setItem(ConfigurationKey.ACCOUNT_NAME, str);
    }

    public boolean hasAccounts() {
        // True when the device holds at least one account of any type, not just the chooser types.
        return AccountManager.get(ServiceLocator.getAppContext()).getAccounts().length > 0;
    }

    public void removeAllAccounts(boolean keepAccounts) {
        Context appContext = ServiceLocator.getAppContext();
        AccountManager accountManager = AccountManager.get(appContext);
        // Each call sits in its own try, so a failure on one account does not stop the loop over
        // the rest.
        for (Account account : AccountManager.get(appContext).getAccounts()) {
            try {
                accountManager.clearPassword(account);
            } catch (Exception e) {
            }
            // With keepAccounts true, only passwords are cleared. Removal runs asynchronously with
            // no callback, so it may still be pending when this method returns.
            if (!keepAccounts) {
                try {
                    accountManager.removeAccount(account, null, null);
                } catch (Exception e) {
                }
            }
        }
    }
}
