package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for implementing Binder proxies
 *
 */
public class BinderProxy implements IInterface
{
	public final IBinder binder;
	public final String descriptor;

	/**
	 * Constructor.
	 *
	 * @param binder Remote IBinder instance
	 * @param descriptor Binder interface descriptor
	 */
	public BinderProxy( IBinder binder, String descriptor )
	{
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder()
	{
		return binder;
	}

	/**
	 * Gets input parcel from the pool and writes interface token into it.
	 *
	 * @return Input parcel for making Binder requests.
	 */
	public final Parcel obtainRequestParcel()
	{
		Parcel inputParcel = Parcel.obtain();
		inputParcel.writeInterfaceToken( descriptor );
		return inputParcel;
	}

	/**
	 * Executes a transaction via Binder interface and recycles both input and output Parcel instance obtained from
	 * parcel pool.
	 *
	 * @param code Transaction code
	 * @param inputParcel Parcel containing method arguments - it should have been obtained via {@link #obtainRequestParcel()}
	 *
	 */
	public final void transactAndRecycle( int code, Parcel inputParcel ) throws RemoteException
	{
		Parcel outputParcel = Parcel.obtain();
		try
		{
			binder.transact( code, inputParcel, outputParcel, 0 );
			// Rethrows any exception the remote side wrote into the reply.
			outputParcel.readException();
		}
		finally
		{
			inputParcel.recycle();
			outputParcel.recycle();
		}
	}
}
