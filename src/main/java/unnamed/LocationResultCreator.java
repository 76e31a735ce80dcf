/*
 * Rebuilds a LocationResult from a parcel by walking its field headers. The typed list in field 1
 * becomes the locations, other fields are skipped, and the end position is checked before the
 * result is built.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelHelper.readHeader(parcel);
        // LocationResult.z is what the result receives when the parcel carries no field 1.
        List locations = LocationResult.z;
        // Fields are read until the data position reaches the bound that readHeader returned; if
        // field 1 appears twice, the later list wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelHelper.readFieldHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(readHeader);
            if (fieldId != 1) {
                ParcelHelper.skipUnknownField(parcel, readHeader);
            } else {
                locations = ParcelHelper.readTypedList(parcel, readHeader, Location.CREATOR);
            }
        }
        ParcelHelper.finishHeader(parcel, validateObjectHeader);
        return new LocationResult(locations);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives an array of the requested length with every entry null.
        return new LocationResult[i];
    }
}
