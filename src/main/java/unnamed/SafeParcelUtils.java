package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

/**
 * This class is a set of static methods that help in unpacking {@link
 * SafeParcelable} objects.
 */
@KeepForSdk
@VisibleForTesting
public final class SafeParcelUtils {

    /**
     * Returns a new object of type T, unpacked from a byte[] containing the
     * {@link SafeParcelable} representation of the desired object.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T createFromBytes(
        @RecentlyNonNull byte[] bytes, @RecentlyNonNull Parcelable.Creator<T> creator) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(creator);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data; without this reset the
        // creator would read from there.
        obtain.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(obtain);
        obtain.recycle();
        return createFromParcel;
    }

    /**
     * Returns an {@link ArrayList} of type T containing objects unpacked from an intent extra
     * containing an array of {@link SafeParcelable} representations of the desired objects.
     */
    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> getParcelableListExtra(
        @RecentlyNonNull Intent intent,
        @RecentlyNonNull String name,
        @RecentlyNonNull Parcelable.Creator<T> creator) {
        // The extra must be an ArrayList of byte arrays, or the casts throw ClassCastException. A
        // missing extra gives null, and an empty list gives an empty list.
        ArrayList arrayList2 = (ArrayList) intent.getSerializableExtra(name);
        if (arrayList2 == null) {
            return null;
        }
        // Elements keep their order, one unpacked object per byte array.
        ArrayList arrayList3 = new ArrayList(arrayList2.size());
        for (Object obj : arrayList2) {
            arrayList3.add(createFromBytes((byte[]) obj, creator));
        }
        return arrayList3;
    }
}
