/*
 * Binder stub for a remote service with one call, connect, which exchanges the caller's Messenger
 * for one returned by the implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

    public static abstract class Stub extends Binder implements IRemoteService {
        public Stub() {
            attachInterface(this, "com.quanorix.remoteservices.core.remote.IRemoteService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction 1 carries a presence flag then the Messenger; the reply holds
            // no-exception, then a presence flag and the returned Messenger if any.
            if (code == 1) {
                data.enforceInterface("com.quanorix.remoteservices.core.remote.IRemoteService");
                Messenger connect = connect(data.readInt() != 0 ? Messenger.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                if (connect != null) {
                    reply.writeInt(1);
                    connect.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.quanorix.remoteservices.core.remote.IRemoteService");
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
    }

    Messenger connect(Messenger messenger) throws RemoteException;
}
