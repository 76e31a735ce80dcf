/*
 * Builds the client for a Google Play services API: buildClient casts the options object to
 * AuthOptions and returns a new AuthServiceClient wired with the given context, looper, settings
 * and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientBuilderFactory2 extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject,
			       GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			       GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// Any non-null options object that is not an AuthOptions makes this cast throw
		// ClassCastException.
		AuthOptions options = (AuthOptions) optionsObject;
		return new AuthServiceClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
	}

}
