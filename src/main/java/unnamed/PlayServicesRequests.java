/*
 * Checks location settings by wrapping this object, the client and the request in a
 * CheckSettingsCall handed to client.a, and returns its pending result.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsRequest;

public final class PlayServicesRequests implements LocationSettingsApi
{
	@Override
	public final PendingResult<LocationSettingsResult> checkLocationSettings(com.google.android.gms.common.api.GoogleApiClient client, LocationSettingsRequest request) 
	{
		return client.a(new CheckSettingsCall(this, client, request, null));
	}
}
