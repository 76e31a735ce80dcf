/*
 * Base Binder that registers itself under a given interface descriptor and acts as its own
 * IInterface. It checks the caller's descriptor on user-range transaction codes. Any code that is
 * not handled goes to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code <= 16777215) {
            // enforceInterface throws SecurityException if the caller wrote a different descriptor
            // into the parcel, so a mismatched caller never reaches dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }
        if (handled) {
            return true;
        }
        // Reached for every user-range code and for any system code that Binder's own handler
        // returned false for.
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int methodCode, Parcel in, Parcel out, int flags) throws RemoteException {
        throw null;
    }
}
