/*
 * Client-side binder proxy: launchReviewFlow writes a string, a Bundle and a callback into a
 * request parcel and sends them as transaction 2 through the parent class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends RemoteProxy2 implements InAppReviewService {
    public InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override // unnamed.InAppReviewService
    public final void launchReviewFlow(String str, Bundle bundle, ResultCallback16 resultCallback16) throws RemoteException {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        parcelObtainRequestParcel.writeString(str);
        ParcelHelper.writeParcelable(parcelObtainRequestParcel, bundle);
        ParcelHelper.writeStrongInterface(parcelObtainRequestParcel, resultCallback16);
        // The write order must match the order in which the remote side reads the arguments.
        transact(2, parcelObtainRequestParcel);
    }
}
