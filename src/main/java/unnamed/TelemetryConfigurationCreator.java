/*
 * Rebuilds an a91 from a parcel written as a sequence of id-tagged fields. Fields can arrive in
 * any order. Ids 1 to 5 fill the root config, two flags, an int array and an int. Unknown ids are
 * skipped, and missing fields keep their defaults of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.beginHeader(parcel);
    RootConfig rootConfig = null;
    int[] intArray = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    int intValue = 0;

    // end is the position where this object's data stops, so the loop reads only its own fields.
    while(parcel.dataPosition() < end) {
      int header = ParcelHelper.readHeader(parcel);
      switch(ParcelHelper.getFieldId(header)) {
          case 1:
              rootConfig = ParcelHelper.readParcelable(parcel, header, RootConfig.CREATOR);
              break;
          case 2:
              firstFlag = ParcelHelper.readBoolean(parcel, header);
              break;
          case 3:
              secondFlag = ParcelHelper.readBoolean(parcel, header);
              break;
          case 4:
              intArray = ParcelHelper.readIntArray(parcel, header);
              break;
          case 5:
              intValue = ParcelHelper.readInt(parcel, header);
              break;
          default:
              ParcelHelper.skipUnknownField(parcel, header);
      }
    }

    ParcelHelper.finishHeader(parcel, end);
    return new a91(rootConfig, firstFlag, secondFlag, intArray, intValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new a91[size];
  }
}
