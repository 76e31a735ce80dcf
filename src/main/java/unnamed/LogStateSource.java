/*
 * Extends LegacyWizardStep, so every implementation is also a wizard step. Registration,
 * activation, sync need, device key and user token are answered synchronously, while data loads
 * are wrapped in Operation, and status strings arrive as an RxJava Observable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads and reports account, license, association and workspace state; most loaders return an
 * Operation rather than a plain value.
 */
public interface LogStateSource extends LegacyWizardStep {
    /**
     * Like every interface field, these three longs are implicitly public static final; the
     * explicit modifiers on ID_DEFAULT change nothing.
     */
    long ID_NONE = -1;

    long ID_ZERO = 0;

    public static final long ID_DEFAULT = 542183426;

    String getDeviceKey();

    Operation<Long> loadLicenseId(final AccountInfo2 account);

    Operation<AccountStatus.AccountState> loadAccountState(AccountInfo2 account);

    Operation<AccountStatus.AccountState> refreshAccountState(boolean canUseWebContainer);

    Operation<ErrorInfo> loadErrorInfo(String path);

    boolean isRegistered();

    Operation<Boolean> checkAccount(String path);

    boolean isActivated();

    void clearSession();

    Operation<AssociationRequest.AssociationData> loadAssociation(String path);

    Operation<AssociationRequest.AssociationData> findAssociation(String path);

    Observable<String> observeStatus();

    String getUserToken();

    Operation<SharedInstanceHolder> loadSharedInstance();

    Operation<SharedInstanceHolder> fetchSharedInstance(AccountInfo2 account);

    Operation<ErrorInfo> fetchErrorInfo(AccountInfo2 account);

    Operation<WorkspaceStateCommand.WorkspaceState> loadWorkspaceState();

    boolean isSyncRequired();

    Operation<AssociationRequest.AssociationData> loadDefaultAssociation();

    Operation<GetSeatDataCommand.SeatData> loadSeatData();

}
