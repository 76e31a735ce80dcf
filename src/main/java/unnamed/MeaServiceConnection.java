/*
 * Makes one-shot calls to a remote service bound by explicit component name. connect stores the
 * callback and binds. When the binder arrives it is wrapped as IMeaRemoteService and handed to
 * onConnected, and the connection is unbound right afterwards, so all remote calls must finish
 * inside onConnected. Binding failures and disconnects clear remoteService and are reported
 * through onError with the matching ErrorType.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public class MeaServiceConnection implements ServiceConnection {
	public IMeaRemoteService remoteService;
	public final Context context;
	public Callback callback;

	public interface Callback {
		void onConnected(@NonNull IMeaRemoteService remoteService) throws RemoteException;

		void onError(@NonNull ErrorType errorType);
	}

	public enum ErrorType {
		SERVICE_BIND_ERROR,
		SERVICE_NULL_BIND_ERROR,
		SERVICE_DISCONNECTED_ERROR,
		SERVICE_REMOTE_EXCEPTION
	}

	public MeaServiceConnection(@NonNull Context context) {
		this.context = context;
	}

	public void connect(@NonNull Callback callback){
		this.callback = callback;
		context.bindService(createServiceIntent(), this, Context.BIND_AUTO_CREATE);
	}

	public void disconnect() {
		// The callback is dropped before unbinding; onServiceConnected tests it for null before
		// calling it.
		this.callback = null;
		context.unbindService(this);
	}

	public final Intent createServiceIntent() {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.quanorix.myeset", "com.quanorix.myeset.remote.MeaRemoteService"));
		return intent;
	}

	@Override
	public void onBindingDied(ComponentName name) {
		remoteService = null;
		callback.onError(ErrorType.SERVICE_BIND_ERROR);
	}

	@Override
	public void onNullBinding(ComponentName name) {
		remoteService = null;
		callback.onError(ErrorType.SERVICE_NULL_BIND_ERROR);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		remoteService = IMeaRemoteService.Stub.asInterface(service);

		try {
			if(callback != null) {
				callback.onConnected(remoteService);
			}
		} catch (RemoteException e) {
			// A RemoteException from onConnected becomes SERVICE_REMOTE_EXCEPTION, and unbinding
			// follows either way.
			callback.onError(ErrorType.SERVICE_REMOTE_EXCEPTION);
		}

		disconnect();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		remoteService = null;
		callback.onError(ErrorType.SERVICE_DISCONNECTED_ERROR);
	}
}
