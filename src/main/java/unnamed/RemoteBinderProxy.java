package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for implementing a Binder proxies
 */

public class RemoteBinderProxy implements IInterface
{
	/**
	 * Binder interface descriptor.
	 */
	public final String descriptor;
	public final IBinder binder;

	/**
	 * Constructor.
	 *
	 * @param binder     Remote IBinder instance
	 * @param descriptor Binder interface descriptor
	 */
	public RemoteBinderProxy( IBinder binder, String descriptor )
	{
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder()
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
	 * Executes a transaction via Binder interface and recycles the input Parcel instance obtained from
	 * parcel pool. The output parcel is recycled only if the transaction fails.
	 *
	 * @param code        Transaction code
	 * @param inputParcel Parcel containing method arguments - it should have been obtained via {@link #obtainRequestParcel()}
	 *
	 * @return Reply parcel of the transaction.
	 */
	public final Parcel transactForReply( int code, Parcel inputParcel ) throws RemoteException
	{
		Parcel outputParcel = Parcel.obtain();
		try
		{
			binder.transact( code, inputParcel, outputParcel, 0 );
			outputParcel.readException();
		}
		catch ( RuntimeException e )
		{
			outputParcel.recycle();
			throw e;
		}
		finally
		{
			inputParcel.recycle();
		}

		return outputParcel;
	}

	/**
	 * Executes a transaction via Binder interface and recycles both input and output Parcel instance obtained from
	 * parcel pool.
	 *
	 * @param code        Transaction code
	 * @param inputParcel Parcel containing method arguments - it should have been obtained via {@link #obtainRequestParcel()}
	 */
	public final void transactVoid( int code,  Parcel inputParcel ) throws RemoteException
	{
		Parcel outputParcel = Parcel.obtain();
		try
		{
			binder.transact( code, inputParcel, outputParcel, 0 );
			outputParcel.readException();
		}
		finally
		{
			inputParcel.recycle();
			outputParcel.recycle();
		}
	}
}
