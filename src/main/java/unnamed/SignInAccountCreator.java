/*
 * Rebuilds a SignInAccount from a parcel by reading tagged fields up to the header's end offset.
 * Ids 4 and 8 are strings and id 7 is a GoogleSignInAccount read through its CREATOR; other ids
 * are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    String firstValue = "";
    GoogleSignInAccount account = null;
    // Both strings default to empty rather than null, and the account to null, when their fields
    // are absent.
    String secondValue = firstValue;
    while(parcel.dataPosition() < end) {
      int tag = ParcelHelper.readTag(parcel);
      switch(ParcelHelper.getFieldId(tag)) {
        case 4: {
          firstValue = ParcelHelper.readString(parcel, tag);
          break;
        }
        case 7: {
          account = ParcelHelper.readParcelable(parcel, tag, GoogleSignInAccount.CREATOR);
          break;
        }
        case 8: {
          secondValue = ParcelHelper.readString(parcel, tag);
          break;
        }
        default: {
          ParcelHelper.skipUnknownField(parcel, tag);
        }
      }
    }

    ParcelHelper.finishHeader(parcel, end);
    // Arguments follow the field ids in order: 4, 7, 8.
    return new SignInAccount(firstValue, account, secondValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInAccount[size];
  }
}
