/*
 * Wraps Google Sign-In as a GoogleApi client and picks the sign-in intent and the sign-out and
 * revoke behaviour from a flow state. That state is resolved on first use and cached in a static
 * field. getSignInIntent, signOut and revokeAccess all consult resolveSignInState; the value 1
 * means not yet resolved.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Entry point for Google Sign-In. The sign-in flow is chosen by the availability of Google Play services.
 */
public class SignInClient extends com.google.android.gms.common.api.GoogleApi<GoogleSignInOptions> {
    @VisibleForTesting
    public static int signInState;

    static {
        new SignInClientCompanion(null);
        // 1 marks the state as unresolved; the first resolveSignInState call replaces it with 2, 3
        // or 4.
        signInState = 1;
    }

    public SignInClient(@NonNull Activity activity, GoogleSignInOptions googleSignInOptions) {
        super(activity, SignInApi.API, googleSignInOptions, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    public SignInClient(@NonNull Context context, GoogleSignInOptions googleSignInOptions) {
        super(context, SignInApi.API, googleSignInOptions, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    @NonNull
    public Intent getSignInIntent() {
        Context context = getApplicationContext();
        int state = resolveSignInState();
        // The switch works on state minus one: state 3 picks the fallback intent, 4 the services
        // intent, and 2 (or any other value) the default intent.
        switch (state - 1) {
            case 2:
                return SignInIntents.getFallbackIntent(context, getApiOptions());
            case 3:
                return SignInIntents.getServicesIntent(context, getApiOptions());
            default:
                return SignInIntents.getDefaultIntent(context, getApiOptions());
        }
    }

    @RecentlyNonNull
    public Task<Void> signOut() {
        // The flag passed is true only in fallback state 3, as it also is for revokeAccess.
        return ResultTypes.toVoidTask(SignInIntents.signOut(asGoogleApiClient(), getApplicationContext(), resolveSignInState() == 3));
    }

    @RecentlyNonNull
    public Task<Void> revokeAccess() {
        return ResultTypes.toVoidTask(SignInIntents.revokeAccess(asGoogleApiClient(), getApplicationContext(), resolveSignInState() == 3));
    }

    /**
     * Resolves once and caches the usable sign-in flow: 4 when Play services are available,
     * 3 when only the fallback module can be used, 2 otherwise.
     */
    public final synchronized int resolveSignInState() {
        if (signInState != 1) {
            return signInState;
        }
        Context context = getApplicationContext();
        GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
        // A result of 0 means Play services are usable at the required version, which selects
        // state 4.
        int availability = checker.isGooglePlayServicesAvailable(context, 12451000);
        if (availability == 0) {
            signInState = 4;
        } else if (checker.getErrorResolutionIntent(context, availability, null) == null
                && DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
            signInState = 3;
        } else {
            signInState = 2;
        }
        return signInState;
    }
}
