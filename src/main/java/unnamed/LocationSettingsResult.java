/*
 * A Parcelable result that pairs a Status with optional LocationSettingsStates. writeToParcel
 * writes both fields by id inside a header block, and CREATOR is the Parcelable entry point used
 * for reading. The ids 1 and 2 appear in the field annotations, the constructor params and the
 * write calls, so the three must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationSettingsStates;

@SafeParcelable.Class(creator = "LocationSettingsResultCreator")
@SafeParcelable.Reserved({1000})
public final class LocationSettingsResult extends SafeParcelBase implements HasStatus {
  public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new StatusResultCreator2();
  @SafeParcelable.Field(id = 1, getter = "getStatus")
  public final Status status;
  @SafeParcelable.Field(id = 2, getter = "getLocationSettingsStates")
  public final LocationSettingsStates locationSettingsStates;

  public LocationSettingsResult(Status pStatus) {
    // The single-argument form leaves the settings states null.
    this(pStatus, null);
  }

  
  @SafeParcelable.Constructor
  public LocationSettingsResult(@SafeParcelable.Param(id = 1) Status pStatus, @SafeParcelable.Param(id = 2) LocationSettingsStates pLocationSettingsStates) {
      status = pStatus;
      locationSettingsStates = pLocationSettingsStates;
  }
  
  @Override
  public final Status getStatus() {
    return status;
  }

  public final LocationSettingsStates getLocationSettingsStates() {
    return locationSettingsStates;
  }

  @Override
  public final void writeToParcel(Parcel pDest, int pFlags) {
    // The value returned by beginHeader goes back to endHeader after both fields, so every field
    // write must sit between the two calls.
    int header = ParcelWriter.beginHeader(pDest);
    ParcelWriter.writeParcelable(pDest, 1, getStatus(), pFlags, false);
    ParcelWriter.writeParcelable(pDest, 2, getLocationSettingsStates(), pFlags,
        false);
    ParcelWriter.endHeader(pDest, header);
  }
}
