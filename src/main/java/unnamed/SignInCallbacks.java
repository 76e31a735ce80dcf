/*
 * Binder interface through which sign-in results come back: sign-out and revoke outcomes, status
 * and credential results, account requests, and completed sign-ins with the account. Each method
 * may throw RemoteException, as it is a cross-process call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignOutComplete(Status status) throws RemoteException;

    void onCredentialResult(Task task) throws RemoteException;

    void onStatusResult(Status status) throws RemoteException;

    void onRevokeResult(RecordConsentResponse recordConsentResponse) throws RemoteException;

    void onAccountRequest(AccountRequest accountRequest, AccountRequestOptions options) throws RemoteException;

    void onSignInResult(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException;
}
