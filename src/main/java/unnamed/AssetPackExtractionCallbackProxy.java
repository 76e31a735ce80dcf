/*
 * Client-side Binder proxy that forwards extraction callbacks to a remote process. Each method
 * obtains a request parcel and writes its Bundle arguments into it as parcelables, in order. It
 * then sends the parcel with a fixed transaction code: 2 for pack details, 3 for progress and 4
 * for completion.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy for communication with a remote {@link ExtractionServiceCallback}.
 *
 */
public final class AssetPackExtractionCallbackProxy extends RemoteProxy2 implements ExtractionServiceCallback
{
    public AssetPackExtractionCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    @Override
    public final void onDownloadProgress(Bundle sessionStates) throws RemoteException
    {
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeParcelable(data, sessionStates);
        // The remote side tells the methods apart by these transaction codes, and it reads each
        // parcel's arguments in the order they are written.
        transact(3, data);
    }

    @Override
    public final void onPackDetails(Bundle bundle, Bundle callback) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeParcelable(data, bundle);
        // bundle is written before callback; swapping them would hand the remote side the wrong
        // Bundle in each slot.
        ParcelHelper.writeParcelable(data, callback);
        transact(2, data);
    }

    @Override
    public final void onCompleted(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeParcelable(data, bundle);
        transact(4, data);
    }
}
