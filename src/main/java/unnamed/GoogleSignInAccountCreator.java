/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as id-tagged fields. createFromParcel reads
 * the object's end position, then loops, reading each field header and dispatching on its id, 1
 * through 12, into locals. Any other id is skipped, so unknown fields don't stop the read. Fields
 * missing from the parcel keep their defaults, 0 or null. After the loop, finishHeader receives
 * the end position, and the locals go to the constructor in field-id order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelHelper.readHeaderEnd(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList list = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        // The loop stops at the object's end position rather than the end of the parcel, so any
        // data written after this object is left for the caller.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(readHeader)) {
                case 1:
                    i = ParcelHelper.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 3:
                    str2 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 4:
                    str3 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 5:
                    str4 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 6:
                    // Nested objects are rebuilt through their own creators: Uri.CREATOR here and
                    // Scope.CREATOR for the scope list.
                    uri = ParcelHelper.readParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 8:
                    j = ParcelHelper.readLong(parcel, readHeader);
                    break;
                case 9:
                    str6 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 10:
                    list = ParcelHelper.readTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 12:
                    str8 = ParcelHelper.readString(parcel, readHeader);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, validateObjectHeader);
        // The argument order must match the constructor: id 8, the long, sits between the strings
        // from ids 7 and 9.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, list, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as GoogleSignInAccount[] of the requested length, with every element
        // null.
        return new GoogleSignInAccount[i];
    }
}
