/*
 * Rebuilds a Firebase RemoteMessage from a Parcel by reading field headers up to the position
 * returned by validateHeader. Only field 2 is kept, as the message Bundle, and every other field
 * is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataBegin = ParcelHelper.validateHeader(parcel);
        Bundle bundle = null;

        // Each pass reads one header and consumes that field's data, so the position moves forward
        // until it reaches the bound.
        while (parcel.dataPosition() < dataBegin) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 2:
                    bundle = ParcelHelper.readBundle(parcel, header);
                    break;
                default:
                    ParcelHelper.skipField(parcel, header);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, dataBegin);
        // If field 2 never appears, RemoteMessage receives a null bundle.
        return new RemoteMessage(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteMessage[size];
    }
}
