/*
 * Parcelable options that carry a version, a type and a Bundle. writeToParcel writes each field
 * under the same id as its @Field and @Param annotations, so the constructor parameters line up
 * with the written ids 1 to 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleSignInOptionsExtensionCreator")
public class ExtensionOptions extends SafeParcelBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<ExtensionOptions> CREATOR = new GoogleSignInOptionsExtensionCreator();

    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @SafeParcelable.Field(getter = "getType", id = 2)
    public int type;

    @SafeParcelable.Field(getter = "getBundle", id = 3)
    public Bundle bundle;

    @SafeParcelable.Constructor
    public ExtensionOptions(
        @SafeParcelable.Param(id = 1) int version,
        @SafeParcelable.Param(id = 2) int type,
        @SafeParcelable.Param(id = 3) Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    @KeepForSdk
    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // start records where the header begins; endHeader uses it to close the block around the
        // three fields.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        // type is written through getType, the getter named in its @Field annotation.
        ParcelWriter.writeInt(out, 2, getType());
        ParcelWriter.writeBundle(out, 3, bundle, false);
        ParcelWriter.endHeader(out, start);
    }

}
