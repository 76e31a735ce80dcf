package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for remote AIDL proxy classes. Provides methods to handle binder read or write
 * operations.
 */
public class RemoteServiceProxy3 implements IInterface {
    /** Binder that this proxy will communicate through */
    public final IBinder binder;
    /** Unique string descriptor of remote interface that this proxy supports */
    public final String descriptor;

    /**
     * @param binder Binder that this proxy will communicate through
     * @param descriptor Unique string descriptor of remote interface that this proxy supports
     */
    public RemoteServiceProxy3(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a new Parcel object and writes the descriptor of the interface that this proxy
     * supports into the object.
     * The object is typically used by read or write operations
     *
     * @return A prepared parcel object
     */
    public final Parcel newParcelWithToken() {
        // The interface token must be first in the parcel, because the receiving stub checks it
        // before reading any arguments.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Executes an transact on binder and reads parcel reply if operation succeeded.
     *
     * @param code Unique identifier for transaction to call
     * @param data Parcel with call parameters that the remote interface understands
     *
     * @return A parcel with reply from the remote interface if operation succeeded.
     *
     * @throws RemoteException When service is no longer active or available
     * @throws RuntimeException When the remote call reported an exception
     */
    public final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        // The data parcel is always recycled, so callers must not reuse it. The returned reply is
        // owned by the caller, who must recycle it.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled only on a RuntimeException. A RemoteException from transact
            // goes out without recycling it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
