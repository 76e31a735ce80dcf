/*
 * Client side of a binder interface. Each telemetry record is written into a request parcel and
 * sent as a one-way transaction with code 1, so the caller gets no reply value back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy to the remote client telemetry service. */
public final class ClientTelemetryProxy extends BaseBinderProxy
    implements ClientTelemetryService {

  public ClientTelemetryProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }


  @Override
  public final void sendTelemetryData(TelemetryData telemetryData) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeParcelable(parcel, telemetryData);
    transactOneway(1, parcel);
  }
}
