/*
 * Holds an interval and a PendingIntent for the Play services location API. When executed against
 * a connected client, it passes both to LocationClientImpl.requestLocationUpdates and then sets a
 * status result.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoveLocationUpdatesOperation extends StatusResultAdapter {
   public final PendingIntent pendingIntent;
   public final long intervalMillis;

   public RemoveLocationUpdatesOperation(LegacyApiImpl api, com.google.android.gms.common.api.GoogleApiClient client, long intervalMillis, PendingIntent pendingIntent) {
      super(client);
      this.intervalMillis = intervalMillis;
      this.pendingIntent = pendingIntent;
   }

   /**
    * The client must be a LocationClientImpl or the cast throws; a RemoteException from the call
    * propagates, and no result is set.
    */
   @Override
   public final void execute(com.google.android.gms.common.api.Api.AnyClient client) throws RemoteException {
      ((LocationClientImpl) client).requestLocationUpdates(this.intervalMillis, this.pendingIntent);
      this.setResult(Status.D);
   }
}
