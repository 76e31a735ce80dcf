package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThresholdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ld7[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read by id until the end of the parcel. Each default stays in place when its
        // field is absent.
        int end = he5.r(parcel);
        float floatValue = 0.0f;
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        boolean flag = true;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = he5.l(parcel);
            int fieldId = he5.i(header);
            if (fieldId == 1) {
                flag = he5.j(parcel, header);
            } else if (fieldId == 2) {
                firstLong = he5.o(parcel, header);
            } else if (fieldId == 3) {
                floatValue = he5.k(parcel, header);
            } else if (fieldId == 4) {
                secondLong = he5.o(parcel, header);
            } else if (fieldId != 5) {
                he5.q(parcel, header);
            } else {
                intValue = he5.n(parcel, header);
            }
        }
        he5.h(parcel, end);
        return new ld7(flag, firstLong, floatValue, secondLong, intValue);
    }
}
