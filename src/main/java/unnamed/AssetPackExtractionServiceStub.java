/*
 * Binder stub for the Play Core asset pack extraction service: onTransact decodes incoming calls
 * and forwards them to the abstract sendResult and registerCallback. Transaction 2 carries a
 * Bundle and a callback binder and hands both to sendResult. Transaction 3 carries the same pair,
 * but only the callback reaches registerCallback. Any other code returns false to report the call
 * as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionServiceStub extends BinderStub implements ServiceCallback {
    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        IInterface queryLocalInterface;
        IInterface queryLocalInterface2;
        if (i == 2) {
            // The Bundle is read before the binder, and this order has to match the order in which
            // the caller wrote the parcel.
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder yields a null callback. A binder whose local interface already is an
            // AssetPackExtractionCallback is used directly; otherwise it is wrapped in
            // AssetPackExtractionCallbackProxy.
            if (readStrongBinder == null) {
                queryLocalInterface2 = null;
            } else {
                queryLocalInterface2 = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface2 instanceof AssetPackExtractionCallback) {
                    queryLocalInterface2 = (AssetPackExtractionCallback) queryLocalInterface2;
                } else {
                    queryLocalInterface2 = new AssetPackExtractionCallbackProxy(readStrongBinder);
                }
            }
            sendResult(bundle, (AssetPackExtractionCallback) queryLocalInterface2);
            return true;
        } else if (i != 3) {
            return false;
        } else {
            // The Bundle is still read here, even though it is not passed on, so the parcel
            // position reaches the binder that follows it.
            Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            if (readStrongBinder2 == null) {
                queryLocalInterface = null;
            } else {
                queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof AssetPackExtractionCallback) {
                    queryLocalInterface = (AssetPackExtractionCallback) queryLocalInterface;
                } else {
                    queryLocalInterface = new AssetPackExtractionCallbackProxy(readStrongBinder2);
                }
            }
            registerCallback((AssetPackExtractionCallback) queryLocalInterface);
            return true;
        }
    }
}
