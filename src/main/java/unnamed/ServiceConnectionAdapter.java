/*
 * Exposes a ServiceClient as a RemoteServiceHolder: release disconnects the client and getService
 * returns its interface.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public final class ServiceConnectionAdapter implements RemoteServiceHolder {
    public final ServiceClient service;

    public ServiceConnectionAdapter(ServiceClient service) {
        this.service = service;
    }

    @Override
    public final void release() {
        ServiceClient.disconnect(this.service);
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        // Throws DeadObjectException when the client's remote process is no longer reachable.
        return this.service.getService();
    }
}
