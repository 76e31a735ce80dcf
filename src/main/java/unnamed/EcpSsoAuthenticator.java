/*
 * Runs sign-in flows and reports the result through a live data of SsoResult. Either authenticate
 * (username plus credentials) or authenticateWithToken starts an AuthRequest; each success sends
 * an analytics success event and then chains into fetchAccountProfile, the association step. A
 * token failure with the special code branches to createAccount, whose success also ends in
 * fetchAccountProfile. Every step sends one analytics event tagged with its login step, and each
 * path ends in a single setValue: UNSET after a successful association, or SsoResult.of(code) on
 * any failure.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.LoginIdentityType;

import unnamed.AssociationRequest.AssociationData;
import unnamed.LoginOutcome.AuthMethod;
import unnamed.LoginOutcome.LoginStep;

public class EcpSsoAuthenticator extends BaseComponentActivity {

    /**
     * Failure of the association step: it records analytics with the code, then publishes that
     * code to observers.
     */
    public static void reportAssociationError(MainThreadLiveData2<SsoResult> liveData, Long code) {

        new AnalyticsBuilder()
                .failure(LoginIdentityType.GOOGLE, LoginStep.ASSOCIATION, code)
                .send(new LoginOutcome());

        liveData.setValue(SsoResult.of(code));
    }

    /**
     * Final stage of every successful flow: it asks AntiTheftService to log in with the session
     * token, and routes success to reportAssociation and failure to reportAssociationError.
     */
    public final void fetchAccountProfile(@NonNull MainThreadLiveData2<SsoResult> liveData, @NonNull String sessionToken) {

        getService(AntiTheftService.class)
                .requestLogin(sessionToken)
                .toObservable()
                .onSuccess(data -> reportAssociation(liveData, data))
                .onError(code -> reportAssociationError(liveData, code));
    }

    public static void reportAssociation(MainThreadLiveData2<SsoResult> liveData, AssociationData associationData) {

        new AnalyticsBuilder()
                .success(LoginIdentityType.GOOGLE, LoginStep.ASSOCIATION)
                .send(new LoginOutcome());

        // UNSET, whose code is -1, is the success value because the error paths publish their own
        // codes.
        liveData.setValue(SsoResult.UNSET);
    }

    public static void reportCredentialsError(MainThreadLiveData2<SsoResult> liveData, Long code) {
        // Credential failures are also written to RequestLogger before the analytics event, which
        // association failures are not.
        ComponentBuilders.newServiceBuilder(RequestLogger.class).log("EcpSSO error: " + code);

        new AnalyticsBuilder()
                .failure(LoginIdentityType.GOOGLE, LoginStep.AUTHENTICATION, code)
                .addParam("Authentication type", AuthMethod.CREDENTIALS)
                .send(new LoginOutcome());

        liveData.setValue(SsoResult.of(code));
    }

    private void handleCredentialsResult(MainThreadLiveData2<SsoResult> liveData, AccountStatus accountStatus) {

        new AnalyticsBuilder()
                .success(LoginIdentityType.GOOGLE, LoginStep.AUTHENTICATION)
                .addParam("Authentication type", AuthMethod.CREDENTIALS)
                .send(new LoginOutcome());

        // The live data stays unset here; the token from the status carries the flow into the
        // association step.
        fetchAccountProfile(liveData, accountStatus.getToken());
    }

    private void handleTokenError(MainThreadLiveData2<SsoResult> liveData, String username, Long code) {
        ComponentBuilders.newServiceBuilder(RequestLogger.class).log("EcpSSO error: " + code);

        new AnalyticsBuilder()
                .failure(LoginIdentityType.GOOGLE, LoginStep.AUTHENTICATION, code)
                .addParam("Authentication type", AuthMethod.TOKEN)
                .send(new LoginOutcome());

        // This error code means no account exists yet for the token, so one is created
        if (542183426L == code.longValue()) {
            // The live data is not set on this branch; createAccount publishes the final result.
            createAccount(liveData, username);
        } else {
            // Any other code ends the token flow with that code.
            liveData.setValue(SsoResult.of(code));
        }
    }

    private void handleTokenResult(MainThreadLiveData2<SsoResult> liveData, AccountStatus accountStatus) {

        new AnalyticsBuilder()
                .success(LoginIdentityType.GOOGLE, LoginStep.AUTHENTICATION)
                .addParam("Authentication type", AuthMethod.TOKEN)
                .send(new LoginOutcome());

        fetchAccountProfile(liveData, accountStatus.getToken());
    }

    private void handleCreateAccountResult(MainThreadLiveData2<SsoResult> liveData, AccountInfo accountInfo) {
        new AnalyticsBuilder()
                .success(LoginIdentityType.GOOGLE, LoginStep.CREATE_ACCOUNT)
                .addParam("Authentication type", AuthMethod.TOKEN)
                .send(new LoginOutcome());

        // A successful account creation continues into the association step, like the other
        // success paths.
        fetchAccountProfile(liveData, accountInfo.getLocale());
    }

    public static void reportCreateAccountError(MainThreadLiveData2<SsoResult> liveData, Long code) {

        new AnalyticsBuilder()
                .failure(LoginIdentityType.GOOGLE, LoginStep.CREATE_ACCOUNT, code)
                .addParam("Authentication type", AuthMethod.TOKEN)
                .send(new LoginOutcome());

        liveData.setValue(SsoResult.of(code));
    }

    /**
     * Returns the live data at once; the callbacks below fill it in later, when the request chain
     * finishes.
     */
    public ObservableData<SsoResult> authenticate(@NonNull String username, @NonNull AccountInfo2 accountCredentials) {
        MainThreadLiveData2<SsoResult> liveData = new MainThreadLiveData2<>();

        new AuthRequest()
                .withCredentials(username, accountCredentials)
                .toObservable()
                .onSuccess(status -> handleCredentialsResult(liveData, status))
                .onError(code -> reportCredentialsError(liveData, code));

        return liveData;
    }

    public ObservableData<SsoResult> authenticateWithToken(@NonNull String idToken) {
        MainThreadLiveData2<SsoResult> liveData = new MainThreadLiveData2<>();

        // idToken is also handed to handleTokenError, so that a failed token sign-in can create an
        // account with it.
        new AuthRequest()
                .withToken(idToken)
                .toObservable()
                .onSuccess(status -> handleTokenResult(liveData, status))
                .onError(code -> handleTokenError(liveData, idToken, code));

        return liveData;
    }

    /**
     * Asks AntiTheftService to create an account for the id token, and routes success to
     * handleCreateAccountResult and failure to reportCreateAccountError.
     */
    public final void createAccount(@NonNull MainThreadLiveData2<SsoResult> liveData, @NonNull String idToken) {

        getService(AntiTheftService.class)
                .requestAccountToken(idToken)
                .toObservable()
                .onSuccess(info -> handleCreateAccountResult(liveData, info))
                .onError(code -> reportCreateAccountError(liveData, code));
    }

    /**
     * The value carried by the live data: UNSET (code -1) after a completed association, otherwise
     * the error code that ended the flow.
     */
    public static class SsoResult {
        public final static SsoResult UNSET = new SsoResult(-1);
        public final long code;

        public SsoResult(long code) {
            this.code = code;
        }

        public long getCode() {
            return code;
        }

        public static SsoResult of(long code) {
            return new SsoResult(code);
        }

    }
}
