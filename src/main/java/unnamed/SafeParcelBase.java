package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Base implementation of {@link SafeParcelable} which responds to {@link #describeContents()}
 * by returning {@code 0}.
 */
public abstract class SafeParcelBase implements SafeParcelable {
  @Override
  public final int describeContents() {
    // Zero tells the parcel system the contents hold no file descriptors.
    return 0;
  }
}
