package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for passing a result listener to a service.
 */
public interface ServiceCallback extends IInterface
{

    /**
     * Both calls can fail with RemoteException when the service process is gone.
     */
    void registerCallback(ResultListener iCallbackBinder) throws RemoteException;

    void sendResult(Bundle resultData, ResultListener iCallbackBinder) throws RemoteException;
}
