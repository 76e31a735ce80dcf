/*
 * Extends the Play services Api.Client with callbacks for sign-in result and failure.
 */
package unnamed;

public interface SignInListener extends com.google.android.gms.common.api.Api.Client {
	void onSignInResult(SignInResult result);

	void onSignInFailed();
}
