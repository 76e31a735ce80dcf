/*
 * Binder stub for the fused location callback: transaction code 1 is decoded into a result and
 * passed to the abstract onResult, while any other code returns false without reading the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        onResult((FusedLocationProviderResult) ParcelCodec.createParcelable(parcel, FusedLocationProviderResult.CREATOR));
        return true;
    }
}
