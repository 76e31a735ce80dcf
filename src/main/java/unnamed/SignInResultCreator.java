/*
 * Rebuilds a SignInResult from a parcel. Fields are read by numeric id until the position returned
 * by ParcelHelper.r is reached, and any field not present keeps its default of 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelHelper.r(parcel);
        int versionCode = 0;
        int i = 0;
        Account account = null;
        GoogleSignInAccount account2 = null;
        while (parcel.dataPosition() < r) {
            int readerByCode = ParcelHelper.l(parcel);
            // Ids 1 to 4 fill, in order, the version code, the Account, an int and the
            // GoogleSignInAccount. Any other id is handed to ParcelHelper.q together with its
            // header value.
            switch (ParcelHelper.i(readerByCode)) {
                case 1:
                    versionCode = ParcelHelper.n(parcel, readerByCode);
                    break;
                case 2:
                    account = ParcelHelper.c(parcel, readerByCode, Account.CREATOR);
                    break;
                case 3:
                    i = ParcelHelper.n(parcel, readerByCode);
                    break;
                case 4:
                    account2 = ParcelHelper.c(parcel, readerByCode, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelHelper.q(parcel, readerByCode);
                    break;
            }
        }
        ParcelHelper.h(parcel, r);
        return new SignInResult(versionCode, account, i, account2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates an array of the given length, and its slots stay null.
        return new SignInResult[i];
    }
}
