/*
 * Parcelable creator that rebuilds a sign-in configuration from a field-tagged parcel, reading a
 * string and a GoogleSignInOptions and skipping other fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateHeader(parcel);
    String str = null;
    GoogleSignInOptions googleSignInOptions = null;
    // Reads header-tagged fields until the end position returned by validateHeader. Fields may
    // come in any order, and a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int readHeader = ParcelHelper.readHeader(parcel);
      int fieldId = ParcelHelper.getFieldId(readHeader);
      // Field 2 is the string and field 5 the options. Any other id, say 3, is skipped, and a
      // field that never appears stays null in the result.
      if (fieldId != 2) {
        if (fieldId != 5) {
          ParcelHelper.skipUnknownField(parcel, readHeader);
        } else {
          googleSignInOptions = ParcelHelper.readParcelable(parcel, readHeader, GoogleSignInOptions.CREATOR);
        }
      } else {
        str = ParcelHelper.readString(parcel, readHeader);
      }
    }
    ParcelHelper.finishHeader(parcel, end);
    return new SignInConfiguration(str, googleSignInOptions);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInConfiguration[size];
  }
}
