/*
 * Rebuilds a LocationRequest from a parcel written in the tagged safe-parcel layout. It reads the
 * header to learn where the object ends. It then loops over the tagged fields, storing each known
 * id into a local variable and skipping unknown ids. Finally it runs the end check and passes all
 * eight values to the LocationRequest constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateHeader(parcel);
        // These defaults apply to any field the parcel omits. A parcel holding only field 1
        // therefore yields a request with this interval, fastest interval, expiration, update
        // count and displacement.
        long interval = 3600000;
        long fastestInterval = 600000;
        long expirationTime = Long.MAX_VALUE;
        float minDisplacement = 0.0f;
        long maxWaitTime = 0;
        int priority = 102;
        boolean explicitFastestInterval = false;
        int maxUpdates = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    priority = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    interval = ParcelHelper.readLong(parcel, header);
                    break;
                case 3:
                    fastestInterval = ParcelHelper.readLong(parcel, header);
                    break;
                case 4:
                    explicitFastestInterval = ParcelHelper.readBoolean(parcel, header);
                    break;
                case 5:
                    expirationTime = ParcelHelper.readLong(parcel, header);
                    break;
                case 6:
                    maxUpdates = ParcelHelper.readInt(parcel, header);
                    break;
                case 7:
                    minDisplacement = ParcelHelper.readFloat(parcel, header);
                    break;
                case 8:
                    maxWaitTime = ParcelHelper.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields can still be read.
                    ParcelHelper.skipField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expirationTime, maxUpdates, minDisplacement, maxWaitTime);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array for bulk Parcelable reads; its entries start as null.
        return new LocationRequest[i];
    }
}
