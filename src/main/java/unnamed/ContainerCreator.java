/*
 * Rebuilds a ContainerResponse from a Parcel written as tagged fields. It reads the object header
 * to find where the data ends. It then reads one field header at a time and dispatches on the
 * field id. It checks that reading stopped exactly at that end before building the response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ContainerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults. A missing field 3 leaves requestId
        // null.
        StatusParcel errorCodeParcel = ContainerResponse.DEFAULT_STATUS;
        List<ComponentParcel> componentParcels = ContainerResponse.DEFAULT_COMPONENTS;
        String requestId = null;

        // Fields may come in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    errorCodeParcel = ParcelHelper.createParcelable(parcel, header, StatusParcel.CREATOR);
                    break;
                case 2:
                    componentParcels = ParcelHelper.createTypedList(parcel, header, ComponentParcel.CREATOR);
                    break;
                case 3:
                    requestId = ParcelHelper.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped using the length in their header, so the
                    // parcel can carry fields that this reader does not know.
                    ParcelHelper.skipUnknownField(parcel, header);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, end);
        return new ContainerResponse(errorCodeParcel, componentParcels, requestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContainerResponse[size];
    }
}
