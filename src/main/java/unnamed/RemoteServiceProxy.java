/*
 * A Binder client proxy. obtainRequest gives a parcel that starts with the interface token, the
 * caller writes the arguments into it, and transactAndRead sends it and returns the reply.
 * transactAndRead always recycles the request parcel, and the caller owns and must recycle the
 * returned reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for remote service exposing Binder operations.
 */
public class RemoteServiceProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        // The token comes first so that the remote side can check the descriptor before it reads
        // any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactAndRead(int requestCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // A flags value of 0 makes this a synchronous call that waits for the reply.
            remote.transact(requestCode, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the caller reads
            // the result.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here because it is never returned.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
