/*
 * A location settings request written to and read from a Parcel as a SafeParcelable. The field ids
 * 1, 2, 3 and 5 in the annotations, the constructor parameters and writeToParcel must all match,
 * because LocationSettingsRequestCreator2 rebuilds objects through that constructor. The Builder
 * collects requests and flags and always leaves configuration null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SafeParcelable.Class(creator = "LocationSettingsRequestCreator")
@SafeParcelable.Reserved(1000)
public final class LocationSettingsRequest2 extends SafeParcelBase {

    @SafeParcelable.Field(id = 1, getter = "getLocationRequests")
    public final List<LocationRequest> locationRequests;

    @SafeParcelable.Field(id = 2, getter = "alwaysShow", defaultValue = "false")
    public final boolean alwaysShow;

    @SafeParcelable.Field(id = 3, getter = "needBle")
    public final boolean needBle;

    @SafeParcelable.Field(id = 5, getter = "getConfiguration")
    public SettingsConfiguration configuration;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader and endHeader wrap every field, so endHeader must run after the last write
        // to close the block.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelableList(parcel, 1, Collections.unmodifiableList(this.locationRequests), false);
        ParcelWriter.writeBoolean(parcel, 2, this.alwaysShow);
        ParcelWriter.writeBoolean(parcel, 3, this.needBle);
        ParcelWriter.writeParcelable(parcel, 5, this.configuration, flags, false);

        ParcelWriter.endHeader(parcel, header);
    }

    @SafeParcelable.Constructor
    public LocationSettingsRequest2(
            @SafeParcelable.Param(id = 1) List<LocationRequest> locationRequests,
            @SafeParcelable.Param(id = 2) boolean alwaysShow,
            @SafeParcelable.Param(id = 3) boolean needBle,
            @SafeParcelable.Param(id = 5) SettingsConfiguration configuration) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }

    public static final Parcelable.Creator<LocationSettingsRequest2> CREATOR = new LocationSettingsRequestCreator2();

    public static final class Builder {
        public final ArrayList<LocationRequest> locationRequests = new ArrayList<LocationRequest>();
        public boolean alwaysShow = false;
        public boolean needBle = false;

        public final Builder addLocationRequest(@NonNull LocationRequest request) {
            // A null request is skipped rather than added, even though the parameter is annotated
            // @NonNull.
            if (request != null) {
                locationRequests.add(request);
            }
            return this;
        }

        public final LocationSettingsRequest2 build() {
            return new LocationSettingsRequest2(locationRequests, alwaysShow, needBle, null);
        }
    }
}
