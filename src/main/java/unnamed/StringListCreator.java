/*
 * Rebuilds a RecordConsentResponse from a safe-parcel Parcel, reading field 1 as a string list and
 * field 2 as a string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList<String> toBeReturned = null;
    String s = null;
    // The returned value is the end position of this object's data, and fields are read until the
    // parcel reaches it.
    int j = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < j) {
      int i = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(i)) {
        default:
          // Unrecognised field ids are skipped, and fields absent from the parcel stay null.
          SafeParcelReader.skipUnknownField(parcel, i);
          break;
        case 1:
          toBeReturned = SafeParcelReader.createStringList(parcel, i);
          break;
        case 2:
          s = SafeParcelReader.createString(parcel, i);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, j);
    return new RecordConsentResponse(toBeReturned, s);
  }

  @Override
  public final Object[] newArray(int i) {
    return new RecordConsentResponse[i];
  }
}
