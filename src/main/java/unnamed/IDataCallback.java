/*
 * Binder callback that delivers one result with options; a call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDataCallback extends IInterface {
	void deliverResult(CallbackResult result, CallbackOptions options) throws RemoteException;
}
