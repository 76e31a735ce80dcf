/*
 * Runs a Google sign-in flow. onCreate builds a sign-in client that asks for an ID token and
 * email, and onViewCreated calls requestAccountPick, which signs out and then opens the account
 * picker. onActivityResult takes the picked account and passes it to authenticateAccount, which
 * stores the credentials and has the view model authenticate the token. handleAuthResult then
 * either finishes with RESULT_OK or routes the returned transition through handleNavigation.
 * Failures are logged and finish with RESULT_CANCELED.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

@FirstDive("MyEset - Google Sign In")
public class GoogleSignInFragment extends WaitPageFragment implements ComponentHolder2 {
    /**
     * onActivityResult matches this code to recognise the picker's result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 300;

    /**
     * Moves from READY to PICK_ACCOUNT to AUTHENTICATION; no shown code sets it back to READY, so
     * requestAccountPick launches the picker at most once per instance.
     */
    public AccountSetupStep mState = AccountSetupStep.READY;
    public GoogleAuthViewModel mViewModel;
    public com.google.android.gms.auth.api.signin.GoogleSignInClient mSignInClient;
    /**
     * Set only after both the token and the email are non-blank; handleNavigation reads it for
     * three transitions, so it must be set before an authentication result arrives.
     */
    public AuthCredentials mPendingCredentials;

    /**
     * Any result other than SUCCESS is handed to handleNavigation through its transition value.
     */
    private void handleAuthResult(GoogleAuthViewModel.Result result) {
        if (result == GoogleAuthViewModel.Result.SUCCESS) {
            finishWithResult(Activity.RESULT_OK);
        } else {
            handleNavigation(result.getTransition());
        }
    }

    /**
     * The completed sign-out task is not inspected, so the picker opens whether sign-out succeeded
     * or failed.
     */
    private void launchSignIn(Task task) {
        requireActivity().startActivityFromFragment(this, mSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    public static class AuthCredentials {
        public final String idToken;
        public final String email;

        public AuthCredentials(final String idToken, final String email) {
            this.idToken = idToken;
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public String getIdToken() {
            return idToken;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getHeaderView()).refresh();
        ((ActionBarView) getHeaderView()).getBackButton().setVisibility(View.GONE);
        requestAccountPick();
    }

    public final void authenticateAccount(@NonNull final GoogleSignInAccount googleAccount) {
        final String idToken = googleAccount.getIdToken();
        final String email = googleAccount.getEmail();

        mState = AccountSetupStep.AUTHENTICATION;
        // If either value is missing, the whole flow is cancelled rather than authenticating with
        // partial data.
        if (StringUtils.isBlank(email) || StringUtils.isBlank(idToken)) {
            // the token itself is never written to the log
            ActivityLogger.getDefault().log(StringUtils.format("requestAuthentication() GoogleSignInAccount has nullable properties! /n Email: %s /n idToken: %s", googleAccount.getEmail(), googleAccount.getIdToken() == null ? null : "<redacted>"));
            finishWithResult(Activity.RESULT_CANCELED);
        } else {
            mPendingCredentials = new AuthCredentials(idToken, email);

            // Observing with the view lifecycle owner stops results from being delivered once the
            // view is destroyed.
            mViewModel
                .authenticate(idToken)
                .observe(getViewLifecycleOwner(), this::handleAuthResult);
        }
    }

    /**
     * Three specific transitions get their own destinations, carrying either the pending
     * credentials or their email with a SignInAction; any other value is passed on unchanged to
     * destination -100.
     */
    public final void handleNavigation(long transition) {
        if (542183428L == transition) {
            navigate(18, mPendingCredentials);
        } else if (542183430L == transition) {
            navigate(19, SignInArguments.create(mPendingCredentials.getEmail(), SignInAction.LEARN_MORE));
        } else if (542183431L == transition) {
            navigate(19, SignInArguments.create(mPendingCredentials.getEmail(), SignInAction.GO_TO_ESET_HOME));
        } else {
            navigate(-100, transition);
        }
    }

    public enum SignInAction {
        LEARN_MORE,
        GO_TO_ESET_HOME,
    }

    /**
     * Signing out first means the picker starts without a previously chosen account.
     */
    public final void requestAccountPick() {
        if (mState == AccountSetupStep.READY) {
            mState = AccountSetupStep.PICK_ACCOUNT;

            mSignInClient
                .signOut()
                .addOnCompleteListener(this::launchSignIn);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For other request codes, nothing happens here beyond the super call.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            final Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException2 when sign-in failed, which sends control to the
                // catch branch.
                GoogleSignInAccount account = task.getResult(ApiException2.class);
                authenticateAccount(account);
            } catch (ApiException2 e) {
                ActivityLogger.newEntry().withSource(GoogleSignInFragment.class)
                    .withError(e)
                    .log("Google Sign In resulted in fail with code: " + e.getStatusCode());

                new AnalyticsBuilder()
                    .withFailure(
                        LoginIdentityType.GOOGLE,
                        LoginOutcome.LoginStep.AUTHENTICATION,
                        e.getStatusCode() == 12501 ? LoginOutcome.FailureReason.USER_CANCEL : LoginOutcome.FailureReason.WEB_CLIENT_ISSUE
                    )
                    .send(new LoginOutcome());

                finishWithResult(Activity.RESULT_CANCELED);
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = obtainViewModel(GoogleAuthViewModel.class);
        // requestIdToken uses the client id resolved here, so the ID token that comes back is
        // issued for that client.
        final String serverClientId = getSingleton(ComponentHolder3.class).resolve(AppSettings2.emptyLabel);

        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build();

        // The client is bound to the host activity and must exist before requestAccountPick runs,
        // which the order onCreate then onViewCreated ensures.
        mSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(), gso);
    }

    /**
     * These accessors delegate to LegacyExtensionsKt; onCreate uses getSingleton to resolve the
     * server client id.
     */
    public ComponentHolder getLifecycleScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getSingleton(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getViewModel(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    public <T extends ObjectResolver> T getScope(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
