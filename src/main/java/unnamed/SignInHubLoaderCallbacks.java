/*
 * Drives a loader for SignInHubActivity: onCreateLoader builds a GmsSignInLoader over the activity
 * and the clients from GoogleApiClient.getAllClients, and when loading finishes the activity's
 * result is set from its static Q and R accessors and the activity is finished.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks<Void> {

    public final SignInHubActivity activity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity, SignInHubToken token) {
        this.activity = signInHubActivity;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        Void voidR = (Void) obj;
        SignInHubActivity signInHubActivity = this.activity;
        // setResult comes before finish so that the result reaches the caller.
        signInHubActivity.setResult(SignInHubActivity.Q(signInHubActivity), SignInHubActivity.R(this.activity));
        this.activity.finish();
    }

    @Override
    public final void onLoaderReset(Loader<Void> loader) {
    }

    @Override
    public final Loader<Void> onCreateLoader(int i, Bundle bundle) {
        return new GmsSignInLoader(this.activity, com.google.android.gms.common.api.GoogleApiClient.getAllClients());
    }
}
