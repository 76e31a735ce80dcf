/*
 * Binder that attaches itself as the local interface under the given descriptor and sends every
 * transaction that the base class does not handle to onCustomTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface
{
	public BinderStub2(String interfaceName)
	{
		this.attachInterface(this, interfaceName);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		boolean result;
		// Codes above LAST_CALL_TRANSACTION go to Binder's own handling. Call codes first check
		// the caller's interface token, which throws SecurityException on a mismatch, and then
		// fall through.
		if(code > IBinder.LAST_CALL_TRANSACTION)
		{
			result = super.onTransact(code, data, reply, flags);
		}
		else
		{
			data.enforceInterface(getInterfaceDescriptor());
			result = false;
		}

		if(result)
		{
			return true;
		}
		return onCustomTransact(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		throw null; // implemented by subclasses
	}
}
