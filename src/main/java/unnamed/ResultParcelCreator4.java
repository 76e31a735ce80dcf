/*
 * Rebuilds a Task from a parcel by reading field headers until the object's end offset. Field 1 is
 * read as an int, 2 as a Payload and 3 through l.CREATOR, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator4 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        // A field missing from the parcel keeps its default here, and a field written twice keeps
        // its last value.
        int version = 0;
        Payload wakeLock = null;
        com.google.android.gms.common.internal.l serviceOrigin = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.readFieldId(header)) {
                default: {
                	ParcelHelper.skipField(parcel, header);
                    break;
                }
                case 3: {
                    serviceOrigin = ParcelHelper.readParcelable(parcel, header, com.google.android.gms.common.internal.l.CREATOR);
                    break;
                }
                case 2: {
                    wakeLock = ParcelHelper.readParcelable(parcel, header, Payload.CREATOR);
                    break;
                }
                case 1: {
                    version = ParcelHelper.readInt(parcel, header);
                    break;
                }
            }
        }
        // Runs once every field up to end has been read or skipped.
        ParcelHelper.checkEnd(parcel, end);
        return new Task(version, wakeLock, serviceOrigin);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized for Task, the type createFromParcel returns.
        return new Task[size];
    }
}
