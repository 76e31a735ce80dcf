/*
 * Rebuilds a RequestUpdateData from a Parcel written as a header-framed object with numbered
 * fields, and creates arrays of that type.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel);
        // Defaults kept when a field is absent: code 1 and null request and binders.
        int code = 1;
        RequestDescriptor request = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        // Fields may come in any order until the end position; ids 1 to 4 fill code, request and
        // both binders, and any other id is skipped so unknown fields do not stop parsing.
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(readHeader);
            if (fieldId == 1) {
                code = ParcelHelper.readInt(parcel, readHeader);
            } else if (fieldId == 2) {
                request = ParcelHelper.readParcelable(parcel, readHeader, RequestDescriptor.CREATOR);
            } else if (fieldId == 3) {
                firstBinder = ParcelHelper.readIBinder(parcel, readHeader);
            } else if (fieldId != 4) {
                ParcelHelper.skipUnknownField(parcel, readHeader);
            } else {
                secondBinder = ParcelHelper.readIBinder(parcel, readHeader);
            }
        }
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
        return new RequestUpdateData(code, request, firstBinder, secondBinder);
    }

    @Override 
    public final Object[] newArray(int i) {
        // The array is typed RequestUpdateData, matching what createFromParcel returns.
        return new RequestUpdateData[i];
    }
}
