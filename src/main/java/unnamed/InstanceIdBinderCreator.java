/*
 * Parcelable creator that reads a strong binder from the parcel and wraps it in
 * com.google.firebase.iid.f, and creates arrays of that type.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class InstanceIdBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A parcel with no binder yields null rather than a wrapper around a null binder.
        if (readStrongBinder != null) {
            return new com.google.firebase.iid.f(readStrongBinder);
        }
        return null;
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.firebase.iid.f[i];
    }
}
