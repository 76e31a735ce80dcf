/*
 * A wizard-step contract for account, license, association, workspace and seat data. Most lookups
 * return their value wrapped in a StepResult, while the registration, activation and sync checks
 * return plain booleans. It also exposes the device key, the user token, a status Observable and
 * clearSession.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public interface LogStateSource extends LegacyWizardStep {
    /**
     * These are fixed id constants; the interface itself never uses them.
     */
    long ID_NONE = -1;

    long ID_ZERO = 0;

    public static final long ID_DEFAULT = 542183426;

    String getDeviceKey();

    /**
     * This call takes the account explicitly, unlike loadSeatData and loadWorkspaceState, which
     * take no arguments.
     */
    StepResult<Long> loadLicenseId(final AccountInfo2 account);

    StepResult<AccountStatus.AccountState> loadAccountState(AccountInfo2 account);

    StepResult<AccountStatus.AccountState> refreshAccountState(boolean canUseWebContainer);

    StepResult<ErrorInfo> loadErrorInfo(String path);

    boolean isRegistered();

    StepResult<Boolean> checkAccount(String path);

    boolean isActivated();

    void clearSession();

    StepResult<AssociationRequest.AssociationData> loadAssociation(String path);

    StepResult<AssociationRequest.AssociationData> findAssociation(String path);

    Observable<String> observeStatus();

    String getUserToken();

    StepResult<SharedInstanceHolder> loadSharedInstance();

    StepResult<SharedInstanceHolder> fetchSharedInstance(AccountInfo2 account);

    StepResult<ErrorInfo> fetchErrorInfo(AccountInfo2 account);

    StepResult<WorkspaceStateCommand.WorkspaceState> loadWorkspaceState();

    boolean isSyncRequired();

    StepResult<AssociationRequest.AssociationData> loadDefaultAssociation();

    StepResult<GetSeatDataCommand.SeatData> loadSeatData();

}
