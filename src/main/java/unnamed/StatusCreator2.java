/*
 * Rebuilds a Status object from a parcel written as a sequence of field headers with numeric ids.
 * Ids 1 to 4 and 1000 fill the code, message, pending intent, connection info and version, and
 * other ids are skipped. Fields may arrive in any order, and a missing field keeps its default of
 * 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end position, which bounds the loop below.
        int end = ParcelHelper.readObjectEnd(parcel);
        int code = 0;
        String msg = null;
        PendingIntent pendingIntent = null;
        ConnectionInfo res = null;
        int version = 0;
        // Fields are read until the end position, so their order in the parcel does not matter.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readFieldHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    code = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    msg = ParcelHelper.readString(parcel, header);
                    break;
                case 3:
                    pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    res = ParcelHelper.readParcelable(parcel, header, ConnectionInfo.CREATOR);
                    break;
                case 1000:
                    version = ParcelHelper.readInt(parcel, header);
                    break;
                // Unknown field ids are skipped by their recorded size, so newer fields do not
                // break reading.
                default:
                    ParcelHelper.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position.
        ParcelHelper.checkEnd(parcel, end);
        // Status takes the version first, then the code, message, pending intent and connection
        // info.
        return new Status(version, code, msg, pendingIntent, res);
    }

    /**
     * Returns a Status array of the requested length with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
