/*
 * Parcelable creator that reads an ld7 from a SafeParcel-encoded Parcel. It walks field headers up
 * to the object's end and assigns fields 1 to 5 by id. Absent fields keep their defaults: flag
 * true, first long 50, float 0, second long Long.MAX_VALUE and int Integer.MAX_VALUE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThresholdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ld7[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float floatValue = 0.0f;
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        boolean flag = true;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                floatValue = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 4) {
                secondLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                // Unknown ids are skipped using their header instead of failing the read.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ld7(flag, firstLong, floatValue, secondLong, intValue);
    }
}
