/*
 * Builds a PlayServicesClient for a Google Play services API from the context, looper, client
 * settings and both callbacks it is given. The options argument must be null or NoOptions, since
 * it is cast to that type.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client a(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ResultListener5 resultListener5) {
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions options = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) obj;
        return new PlayServicesClient(context, looper, clientSettings, connectionCallbacks, resultListener5);
    }
}
