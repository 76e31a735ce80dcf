/*
 * Binder stub for the settings callback interface named in the constructor. It handles only
 * transaction code 1, reading a SettingsResult from the parcel and passing it to onResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class SettingsCallbackStub extends BinderStub implements IResultCallback {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other transaction code returns false, so the binder reports it as unhandled.
        if (code != 1)
            return false;
        onResult(ParcelUtils.createTyped(data, SettingsResult.CREATOR));
        return true;
    }
}
