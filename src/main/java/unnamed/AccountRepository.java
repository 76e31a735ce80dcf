package unnamed;

import java.util.List;

/**
 * Encapsulates access to account table, retrieving and filtering accounts.
 */
public interface AccountRepository extends LegacyWizardStep {
    /**
     * Reader ids; each selects what a reader returns.
     */
    int READER_ACCOUNTS = 0;
    int READER_AGGREGATED_UNREAD_ACCOUNTS_COUNT = 1;
    int READER_ACCOUNTS_UNREAD_COUNT = 2;

    /**
     * @return all accounts.
     */
    LegacyWrapper<List<InstalledApp>> getAccounts();

    /**
     * Sets the filter for displayed accounts.
     */
    void setFilter(AccountFilter filter);

    /**
     * @return unread accounts count
     */
    LegacyWrapper<Integer> getUnreadCount();
}
