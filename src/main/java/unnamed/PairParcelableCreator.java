/*
 * Rebuilds an IntPair from a parcel object whose fields carry numbered headers: field 1 is the
 * first int, field 2 the second, and other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        // Reads until the end offset from the object header; missing fields stay 0 and a repeated
        // field keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId == 1) {
                first = ParcelHelper.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelHelper.skipUnknownField(parcel, header);
            } else {
                second = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new IntPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPair[size];
    }
}
