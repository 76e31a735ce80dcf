package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields other than id 1 are skipped. A missing status field leaves status null, and checkEnd
    // verifies the declared end position.
    int end = ParcelHelper.readEndPosition(parcel);
    Status status = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelHelper.readHeader(parcel);
      if (ParcelHelper.fieldId(header) != 1) {
        ParcelHelper.skipField(parcel, header);
      } else {
        status = ParcelHelper.readParcelable(parcel, header, Status.CREATOR);
      }
    }
    ParcelHelper.checkEnd(parcel, end);
    return new FusedLocationProviderResult(status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new FusedLocationProviderResult[i];
  }
}
