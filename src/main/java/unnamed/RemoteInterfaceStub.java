/*
 * A Binder that registers itself as the local interface under the given descriptor. It routes
 * incoming transactions to onCustomTransact, which subclasses override; the base version handles
 * no code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {
    public RemoteInterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first and fall through to
        // onCustomTransact only if it declines. Lower codes must carry the matching interface
        // token, or enforceInterface throws before any custom handling.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply, flags);
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
