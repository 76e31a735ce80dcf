/*
 * Base Binder that is its own IInterface: the constructor registers it under a descriptor, and
 * onTransact checks each incoming code before handing it to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub3 extends Binder implements IInterface {
    // Overridden by concrete stubs to handle the incoming call.
    public boolean handleTransaction(int i, Parcel parcel) throws RemoteException {
        throw null;
    }

    public BinderStub3(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions, offered to Binder
        // first; user codes must carry this stub's descriptor or enforceInterface throws
        // SecurityException.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data);
    }
}
