/*
 * Parcelable value pairing a uid with an optional package name, written in the SafeParcelable
 * field layout and compared by both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Reserved({1000})
@SafeParcelable.Class(creator = "ClientIdentityCreator")
public class ClientIdentity extends SafeParcelBase {
    // Rebuilds instances from a parcel written by writeToParcel; field ids 1 and 2 must stay in
    // step with the ones used there.
    @RecentlyNonNull
    @KeepForSdk
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();
    @SafeParcelable.Field(defaultValueUnchecked = "0", id = 1)
    public final int uid;
    @SafeParcelable.Field(defaultValueUnchecked = "null", id = 2)
    @Nullable
    public final String packageName;

    @SafeParcelable.Constructor
    public ClientIdentity(@SafeParcelable.Param(id = 1) int i, @Nullable @SafeParcelable.Param(id = 2) String str) {
        this.uid = i;
        this.packageName = str;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientIdentity)) {
            return false;
        }
        ClientIdentity clientIdentity = (ClientIdentity) obj;
        return clientIdentity.uid == this.uid && ObjectHelper.equal(clientIdentity.packageName, this.packageName);
    }

    @Override
    public int hashCode() {
        // Hashes on uid alone, which stays consistent with equals because equal identities always
        // share a uid.
        return this.uid;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        int i = this.uid;
        String str = this.packageName;
        // Yields "uid:packageName", e.g. uid 10057 with package "x.y" gives "10057:x.y", and a
        // null name prints as "null"; the 12 spare characters cover the colon plus up to 11
        // characters of an int.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 12);
        sb.append(i);
        sb.append(":");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // The header position returned here must be handed to endHeader after both fields are
        // written.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.uid);
        ParcelWriter.writeString(parcel, 2, this.packageName, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
