/*
 * Parcelable result holding only a Status. writeToParcel opens a header, writes the status as
 * field 1 and closes the header. Parcels are read back through CREATOR, a StatusCreator assigned
 * in the static block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.api.Result;

@SafeParcelable.Class(creator = "FusedLocationProviderResultCreator")
@SafeParcelable.Reserved({1000})
public final class FusedLocationProviderResult extends SafeParcelBase implements Result {
    public static final Parcelable.Creator<FusedLocationProviderResult> CREATOR;

    // Id 1 must match both the constructor parameter id and the id written in writeToParcel.
    @SafeParcelable.Field(getter = "getStatus", id = 1)
    public final Status status;

    static {
        new FusedLocationProviderResult(Status.RESULT_SUCCESS);
        CREATOR = new StatusCreator();
    }

    @SafeParcelable.Constructor
    public FusedLocationProviderResult(@SafeParcelable.Param(id = 1) Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to endHeader to close this same header.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, getStatus(), flags, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
