/*
 * Binder interface that asks a remote service for install referrer data as a Bundle.
 * Stub.asInterface turns an IBinder into a usable instance, and Proxy2 marshals each call across
 * the process boundary.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
  Bundle getInstallReferrer(Bundle input) throws RemoteException;

  abstract class Stub extends AidlStub implements InstallReferrerService {
    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * otherwise a Proxy2 wrapper around it.
     */
    public static InstallReferrerService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }

      IInterface local =
          binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      if (local instanceof InstallReferrerService) {
        return (InstallReferrerService) local;
      }
      return new Proxy2(binder);
    }

    public static class Proxy2 extends RemoteProxy implements InstallReferrerService {
      public Proxy2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      }

      @Override
      public Bundle getInstallReferrer(Bundle input) throws RemoteException {
        Parcel data = newRequestParcel();
        AidlParcels.writeParcelable(data, input);
        // Sends transaction code 1 and gets the reply parcel back, which is recycled here once the
        // Bundle has been read from it.
        Parcel reply = transactAndRead(1, data);
        Bundle result = AidlParcels.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
      }
    }
  }
}
