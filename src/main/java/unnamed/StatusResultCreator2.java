/*
 * Rebuilds a LocationSettingsResult from a Parcel written as a header giving an end position,
 * followed by tagged fields. Field id 1 is read as a Status and id 2 as LocationSettingsStates.
 * Other ids are skipped, so unknown fields don't stop the read, and a field that never appears
 * stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStates;

public final class StatusResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel  parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        Status  status = null;
        LocationSettingsStates locationSettingsStates = null;
        while(parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header) ) {
                case 1:
                    status = ParcelHelper.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    locationSettingsStates = ParcelHelper.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the end position taken from the header.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates an array of the result type with i null slots.
        return new LocationSettingsResult[i];
    }
}
