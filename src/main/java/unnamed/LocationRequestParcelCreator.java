/*
 * Rebuilds a LocationRequestParcel from a field-tagged parcel: each field starts with a header
 * carrying its id, read in a loop up to the end offset from the leading header. Fields absent from
 * the parcel keep their defaults: the shared DEFAULT_CLIENTS list, null strings and false flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateHeader(parcel);
        List list = LocationRequestParcel.DEFAULT_CLIENTS;
        String field6 = null;
        LocationRequest request = null;
        String field10 = null;
        boolean flag7 = false;
        boolean flag8 = false;
        boolean flag9 = false;
        // Field order in the parcel does not matter, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId != 1) {
                switch (fieldId) {
                    case 5:
                        list = ParcelHelper.createTypedList(parcel, header, ClientInfo.CREATOR);
                        break;
                    case 6:
                        field6 = ParcelHelper.createString(parcel, header);
                        break;
                    case 7:
                        flag7 = ParcelHelper.readBoolean(parcel, header);
                        break;
                    case 8:
                        flag8 = ParcelHelper.readBoolean(parcel, header);
                        break;
                    case 9:
                        flag9 = ParcelHelper.readBoolean(parcel, header);
                        break;
                    case 10:
                        field10 = ParcelHelper.createString(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped, so parcels carrying extra fields still read.
                        ParcelHelper.skipField(parcel, header);
                        break;
                }
            } else {
                request = ParcelHelper.createParcelable(parcel, header, LocationRequest.CREATOR);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A parcel holding only fields 1 and 7 yields that request, the default client list, null
        // strings, flag7 true and the other two flags false.
        return new LocationRequestParcel(request, list, field6, flag7, flag8, flag9, field10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestParcel[size];
    }
}
