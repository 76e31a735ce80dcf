/*
 * Rebuilds LocationAvailability objects from a SafeParcel-encoded Parcel. It reads the object
 * header to find the end position and loops over tagged fields until then. Each known id from 1 to
 * 5 goes into a local variable and other ids are skipped. Finally it builds the object from the
 * collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults apply when a field is absent: 1 for ids 1 and 2, 1000 for id 4, and 0 and null
        // for ids 3 and 5.
        NetworkLocationStatus[] statuses = null;
        long elapsedRealtimeNs = 0;
        int locationStatus = 1000;
        int cellStatus = 1;
        int wifiStatus = 1;
        int end = ParcelHelper.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    cellStatus = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    wifiStatus = ParcelHelper.readInt(parcel, header);
                    break;
                case 3:
                    elapsedRealtimeNs = ParcelHelper.readLong(parcel, header);
                    break;
                case 4:
                    locationStatus = ParcelHelper.readInt(parcel, header);
                    break;
                case 5:
                    statuses = (NetworkLocationStatus[]) ParcelHelper.createTypedArray(parcel, header, NetworkLocationStatus.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields can still be
                    // read.
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Constructor order differs from field ids: id 4 comes first, then 1, 2, 3 and 5.
        return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNs, statuses);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
