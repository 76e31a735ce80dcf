/*
 * Rebuilds a ResultParcel from a parcel laid out as a sized block of tagged fields: field 1 is an
 * int, field 2 a nested ResultPayload, and any other field id is skipped. Fields missing from the
 * parcel keep the defaults 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator2 implements Parcelable.Creator<ResultParcel> {
    @Override
    public final ResultParcel createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeaderSize(parcel);
        int intValue = 0;
        ResultPayload resultPayload = null;
        // The loop reads field by field until the position reaches the end taken from the block
        // header.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            // Fields may come in any order; if an id repeats, the last value read is kept.
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    intValue = ParcelHelper.readIntField(parcel, header);
                    break;
                case 2:
                    resultPayload = ParcelHelper.readParcelableField(parcel, header, ResultPayload.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, end);
        return new ResultParcel(intValue, resultPayload);
    }

    @Override
    public final ResultParcel[] newArray(int size) {
    return new ResultParcel[size];
    }
}
