/*
 * Immutable record of one method call: its key, two status codes, and its start and end times in
 * milliseconds, flattened to a Parcel in SafeParcelable form. The field ids 1 to 5 in the
 * annotations, the constructor parameters and writeToParcel must stay in step. Reading is keyed by
 * id, as ResultCreator2 shows for its own fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "MethodInvocationCreator")
public final class MethodInvocation extends SafeParcelBase {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new ConfigParcelCreator();

    @SafeParcelable.Field(getter = "getMethodKey", id = 1)
    public final int methodKey;

    @SafeParcelable.Field(getter = "getResultStatusCode", id = 2)
    public final int resultStatusCode;

    @SafeParcelable.Field(getter = "getConnectionResultStatusCode", id = 3)
    public final int connectionResultStatusCode;

    @SafeParcelable.Field(getter = "getStartTimeMillis", id = 4)
    public final long startTimeMillis;

    @SafeParcelable.Field(getter = "getEndTimeMillis", id = 5)
    public final long endTimeMillis;

    @SafeParcelable.Constructor
    public MethodInvocation(
            @SafeParcelable.Param(id = 1) int methodKey,
            @SafeParcelable.Param(id = 2) int resultStatusCode,
            @SafeParcelable.Param(id = 3) int connectionResultStatusCode,
            @SafeParcelable.Param(id = 4) long startTimeMillis,
            @SafeParcelable.Param(id = 5) long endTimeMillis
    ) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader is passed to endHeader once every field is written,
        // which closes the object. The flags argument is not used.
        int headerPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.methodKey);
        ParcelWriter.writeInt(parcel, 2, this.resultStatusCode);
        ParcelWriter.writeInt(parcel, 3, this.connectionResultStatusCode);
        ParcelWriter.writeLong(parcel, 4, this.startTimeMillis);
        ParcelWriter.writeLong(parcel, 5, this.endTimeMillis);
        ParcelWriter.endHeader(parcel, headerPosition);
    }
}
