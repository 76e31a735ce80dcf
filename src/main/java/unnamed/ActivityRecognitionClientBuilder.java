/*
 * Supplies the Play services client for activity recognition: each buildClient call creates a new
 * RecognitionApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ApiClientSettings clientSettings, Object options,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Only the context, looper, both callbacks and the fixed "activity_recognition" string reach
    // the client; settings and options are not passed on.
    return new RecognitionApiClient(context, looper, connectionCallbacks, connectionFailedListener, "activity_recognition");
  }
}
