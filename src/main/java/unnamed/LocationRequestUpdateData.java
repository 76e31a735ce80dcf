/*
 * Parcelable request for location updates that carries an operation code, an optional settings
 * request, a pending intent and up to three callback interfaces. The constructor receives the
 * callbacks as raw binders and turns each back into an interface. writeToParcel does the reverse,
 * writing each interface's binder under the same field id, so the ids written and the constructor
 * parameters line up. The two factory methods build operation-2 records that carry either a
 * callback or a listener, each optionally paired with a fused-provider callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationSettingsRequest;

@SafeParcelable.Class(creator = "LocationRequestUpdateDataCreator")
@SafeParcelable.Reserved(1000)
public final class LocationRequestUpdateData extends SafeParcelBase {
    /**
     * The Parcelable machinery uses this creator to read records back from a parcel.
     */
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationUpdateDataCreator();
    @SafeParcelable.Field(defaultValueUnchecked = "LocationRequestUpdateData.OPERATION_ADD", id = 1)
    public int operation;
    @SafeParcelable.Field(defaultValueUnchecked = "null", getter = "getLocationListenerBinder", id = 3, type = "android.os.IBinder")
    public com.google.android.gms.location.i locationListener;
    @SafeParcelable.Field(defaultValueUnchecked = "null", getter = "getFusedLocationProviderCallbackBinder", id = 6, type = "android.os.IBinder")
    public FusedLocationCallback fusedCallback;
    @SafeParcelable.Field(defaultValueUnchecked = "null", getter = "getLocationCallbackBinder", id = 5, type = "android.os.IBinder")
    public com.google.android.gms.location.g locationCallback;
    @SafeParcelable.Field(defaultValueUnchecked = "null", id = 2)
    public LocationSettingsRequest request;
    @SafeParcelable.Field(defaultValueUnchecked = "null", id = 4)
    public PendingIntent pendingIntent;

    /**
     * Any binder argument may be null, which leaves the matching field null. The parameter ids
     * match the field annotations and the ids that writeToParcel uses, even though the fields are
     * declared in a different order.
     */
    @SafeParcelable.Constructor
    public LocationRequestUpdateData(@SafeParcelable.Param(id = 1) int operation, @SafeParcelable.Param(id = 2) LocationSettingsRequest request, @SafeParcelable.Param(id = 3) IBinder listenerBinder, @SafeParcelable.Param(id = 4) PendingIntent pendingIntent, @SafeParcelable.Param(id = 5) IBinder callbackBinder, @SafeParcelable.Param(id = 6) IBinder fusedCallbackBinder) {
        FusedLocationCallback fusedLocationCallback;
        this.operation = operation;
        this.request = request;
        this.locationListener = listenerBinder == null ? null : com.google.android.gms.location.j.f(listenerBinder);
        this.pendingIntent = pendingIntent;
        this.locationCallback = callbackBinder == null ? null : com.google.android.gms.location.h.f(callbackBinder);
        if (fusedCallbackBinder == null) {
            fusedLocationCallback = null;
        } else {
            // A binder from this process answers queryLocalInterface with the callback object
            // itself, which is used directly. Any other binder is wrapped in a
            // FusedLocationCallbackStub.
            IInterface queryLocalInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface instanceof FusedLocationCallback) {
                fusedLocationCallback = (FusedLocationCallback) queryLocalInterface;
            } else {
                fusedLocationCallback = new FusedLocationCallbackStub(fusedCallbackBinder);
            }
        }
        this.fusedCallback = fusedLocationCallback;
    }

    /**
     * Leaves the settings request, listener and pending intent null. The callback must not be null
     * because its binder is read unconditionally, while the fused callback may be null.
     */
    public static LocationRequestUpdateData createWithCallback(com.google.android.gms.location.g callback, @Nullable FusedLocationCallback fusedLocationCallback) {
        LocationRequestUpdateData locationRequestUpdateData;
        IBinder fusedBinder = null;
        if (fusedLocationCallback != null) {
            fusedBinder = fusedLocationCallback.asBinder();
        }
        locationRequestUpdateData = new LocationRequestUpdateData(2, null, null, null, callback.asBinder(), fusedBinder);
        return locationRequestUpdateData;
    }

    /**
     * Mirrors createWithCallback but fills the listener slot, id 3, instead of the callback slot,
     * id 5. The listener must not be null.
     */
    public static LocationRequestUpdateData createWithListener(com.google.android.gms.location.i listener, @Nullable FusedLocationCallback fusedLocationCallback) {
        LocationRequestUpdateData locationRequestUpdateData;
        IBinder fusedBinder = null;
        if (fusedLocationCallback != null) {
            fusedBinder = fusedLocationCallback.asBinder();
        }
        locationRequestUpdateData = new LocationRequestUpdateData(2, null, listener.asBinder(), null, null, fusedBinder);
        return locationRequestUpdateData;
    }

    @Override // com.google.android.gms.common.internal.safeparcel.SafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position that beginHeader returns is handed to endHeader after the last field, so
        // the header brackets all six fields, which are written in id order.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.operation);
        ParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        IInterface listener = this.locationListener;
        IBinder fusedBinder = null;
        // Each interface is written as its binder, or as null when the field is unset, matching
        // the IBinder parameters that the constructor converts back.
        ParcelWriter.writeBinder(parcel, 3, listener == null ? null : listener.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        IInterface callback = this.locationCallback;
        ParcelWriter.writeBinder(parcel, 5, callback == null ? null : callback.asBinder(), false);
        IInterface fusedLocationCallback = this.fusedCallback;
        if (fusedLocationCallback != null) {
            fusedBinder = fusedLocationCallback.asBinder();
        }
        ParcelWriter.writeBinder(parcel, 6, fusedBinder, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
