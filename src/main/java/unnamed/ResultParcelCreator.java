/*
 * Rebuilds a ParcelResult from a parcel written as a header-bounded sequence of numbered fields.
 * Ids 1 and 2 are ints and ids 3 and 4 are longs; any other id is skipped, so extra fields do not
 * break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeaderEnd(parcel);

        // Defaults used when a field is absent: -1 for the longs and 1 for the ints.
        long firstLong = -1;
        long secondLong = -1;

        int firstInt = 1;
        int secondInt = 1;

        // Reads field after field until the parcel position reaches the end offset taken from the
        // header.
        while (parcel.dataPosition() < end) {
            int field = ParcelHelper.readObjectHeader(parcel);

            switch (ParcelHelper.getFieldId(field)) {
                case 1:
                    firstInt = ParcelHelper.readInt(parcel, field);
                    break;

                case 2:
                    secondInt = ParcelHelper.readInt(parcel, field);
                    break;

                case 3:
                    firstLong = ParcelHelper.readLong(parcel, field);
                    break;

                case 4:
                    secondLong = ParcelHelper.readLong(parcel, field);
                    break;

                default:
                    ParcelHelper.skipField(parcel, field);
                    break;
            }
        }

        ParcelHelper.finishHeader(parcel, end);
        // Arguments are passed in the order int, int, long, long, which is field 1, 2, 3, 4.
        return new ParcelResult(firstInt, secondInt, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelResult[size];
    }
}
