/*
 * A base for client-side binder proxies. It prepares request parcels stamped with the interface
 * descriptor and sends them as synchronous transactions. Subclasses call newRequestParcel, write
 * their arguments, and then pass the parcel to transactAndRead.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public Parcel newRequestParcel() {
        // The interface token is written first so the receiving side can check that the call is
        // for this descriptor.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call, so it waits for the reply.
            this.binder.transact(code, parcel, obtain, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            obtain.readException();
            // The caller owns the returned reply and must recycle it after reading.
            return obtain;
        } catch (RuntimeException e) {
            // On a RuntimeException the reply is recycled before the exception is rethrown.
            obtain.recycle();
            throw e;
        } finally {
            // The request parcel is recycled in every case, so callers must not use it after this
            // call.
            parcel.recycle();
        }
    }
}
