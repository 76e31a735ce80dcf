/*
 * Rebuilds a LocationSettingsQuery from a parcel of tagged fields. Each field header gives an id:
 * 1 is a LocationRequest list, 2 and 3 are booleans and 5 is the extras. Unknown ids are skipped,
 * so absent fields keep null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator2 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of the object, which bounds the field loop.
    int end = ParcelHelper.readObjectHeader(parcel);
    ArrayList<LocationRequest> list = null;
    boolean all = false;
    boolean used = false;
    LocationSettingsExtras params = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelHelper.readHeader(parcel);
      switch (ParcelHelper.getFieldId(header)) {
        case 1: {
          list = ParcelHelper.readTypedList(parcel, header, LocationRequest.CREATOR);
          break;
        }
        case 2: {
          all = ParcelHelper.readBoolean(parcel, header);
          break;
        }
        case 3: {
          used = ParcelHelper.readBoolean(parcel, header);
          break;
        }
        case 5: {
          params = ParcelHelper.readParcelable(parcel, header, LocationSettingsExtras.CREATOR);
          break;
        }
        // Skipping unknown ids lets parcels carrying extra fields still be read.
        default: {
          ParcelHelper.skipField(parcel, header);
        }
      }
    }
    // Checks that reading stopped exactly at the object's end.
    ParcelHelper.ensureAtEnd(parcel, end);
    return new LocationSettingsQuery(list, all, used, params);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LocationSettingsQuery[i];
  }
}
